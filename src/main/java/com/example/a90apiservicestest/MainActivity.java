/*
 * Builds a screen whose button runs an RSA round trip through the PIN pad API. testRSA writes a
 * public key to index 1 and a private key to index 2 over one modulus, encrypts 47 bytes with
 * index 1, decrypts the result with index 2, and logs each return code. onCreate also stores an
 * X500Principal in a JSONObject and reads it back. It then starts a background thread that
 * initializes the system layer and logs the version list. The test method issues two PIN entry
 * requests, the second reporting through a listener.
 */
package com.example.a90apiservicestest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.melmerio.appsdk.api.R;
import com.melmerio.trans.api.PedApi;
import com.melmerio.trans.api.SystemApi;
import com.melmerio.transex.ped.IGetPinResultListenner;

import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huifu_pin);

		mContext=getApplicationContext();
		X500Principal rfc1779 = new X500Principal("CN=Duke;OU=JavaSoft;O=Sun Microsystems;C=US");

		JSONObject jsonObject= new JSONObject();

			try {
				// JSONObject keeps the value as given, so the get below returns the same
				// X500Principal; the cast there sits outside the JSONException catch, so a
				// ClassCastException would propagate.
				jsonObject.put("x500",rfc1779);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				X500Principal p= (X500Principal) jsonObject.get("x500");
			} catch (JSONException e) {
				e.printStackTrace();
			}


		
		// Init and the version query run on their own thread so onCreate does not block on them;
		// nothing waits for this thread before the button listener is set.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				SystemApi.SystemInit_Api(0, ("/mnt/sdcard/test").getBytes(), MainActivity.this);
				Log.e("getversion", SystemApi.GetAllVersion_Api().toString());

			}
		}).start();
		
		
		Button btn = findViewById(R.color.ivory);
		btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				
				testRSA();
				
			}
		});
		
		
	}
	void testRSA()
	{
        int			mod_len;

		byte[] pri_exponent=new byte[48]; // private key placeholder

        byte[] pub_exponent= new byte[]{0x01,0x00,0x01};

		// Must equal the length of the modulus (48 bytes).
		mod_len=	48;
        byte modulus[]= new byte[]{(byte)0xb3,0x02,(byte)0xe9,(byte)0xff,0x5b,0x39,0x48,(byte)0xb0,
							0x77,0x00,(byte)0x8c,0x1b,(byte)0xfb,0x27,0x7d,(byte)0x83,
							0x01,(byte)0xbe,(byte)0xae,(byte)0xc4,0x0a,(byte)0xfa,(byte)0xd5,0x08,
							(byte)0xf2,0x22,(byte)0xc0,(byte)0xf6,(byte)0xb0,0x5b,(byte)0xc0,(byte)0xbe,
							0x4c,0x22,0x6d,(byte)0x8b,(byte)0xaa,(byte)0xc8,0x04,(byte)0xa9,
							(byte)0x98,0x1b,(byte)0xfc,(byte)0xfc,0x77,0x02,(byte)0x95,(byte)0xeb};

	    // Input is mod_len - 1 = 47 bytes, one shorter than the modulus; data_enc is exactly 48
	    // bytes to hold one ciphertext block, and the 256-byte data_out is reused by both
	    // calculations.
	    byte    []data_in = new byte[mod_len-1];
	    byte    []data_enc = new byte[mod_len];
	    byte    []data_out = new byte[256];
	    int ret;

	    //======================================================================
	    //init try data

	    //init data for input
			Arrays.fill(data_in,(byte)1);

	  //=======================================================================
	  //try pinpad write public key
	    byte	[]rsainfo=new byte[128];
	    // rsainfo[0] is 1 for both key writes and is set back to 0 before the calculations; after
	    // each calculation the logs print it as info.
	    rsainfo[0] = 0x01;

			byte	[]aucExponent = new byte[256];
	    System.arraycopy(pub_exponent, 0, aucExponent, 0, pub_exponent.length);

				// Key indexes tie the writes to the calculations: index 1 is used for encryption
				// and index 2 for decryption, so changing an index here means changing its
				// calcRSAEx_Api call too.
				ret = PedApi.writeRSAKeyEx_Api(1,mod_len, modulus, pub_exponent.length,pub_exponent, rsainfo);
	    Log.i("rsa_test","pinpad write public key ret:"+ret+",public key len:"+pub_exponent.length);

	//=======================================================================
	  //try pinpad write private key
	    ret = PedApi.writeRSAKeyEx_Api(2,mod_len, modulus, pri_exponent.length, pri_exponent, rsainfo);
	    Log.i("rsa_test","pinpad write private key ret:"+ret+",private key len:"+pri_exponent.length);
	//=======================================================================
	  //try pinpad calc rsa, encrypt, use public key index
	    rsainfo[0] = 0;
	    // ret is the byte count written to data_out; 0 or less is an error code, which ends the test.
	    ret = PedApi.calcRSAEx_Api(1, data_in.length, data_in, data_out, rsainfo);
	    if (ret <= 0) {
	        Log.i("rsa_test","pinpad calc rsa ret:"+ret+",info:"+rsainfo[0]);
	        return;
	    }
			Log.i("rsa_test","pinpad calc rsa ret:"+ret+",dataOut:"+data_out[0]+","+data_out[ret-1]+",info:"+rsainfo[0]);

	    // Copies exactly ret bytes; a ret above 48 would overflow data_enc and throw
	    // IndexOutOfBoundsException.
	    System.arraycopy(data_out, 0, data_enc, 0, ret);

	    //try pinpad calc rsa, decrypt, use private key index
	    ret = PedApi.calcRSAEx_Api(2, data_enc.length, data_enc, data_out, rsainfo);
	    if (ret <= 0) {
	        Log.i("rsa_test","pinpad calc rsa ret:"+ret+",info:"+rsainfo[0]);
	        return;
	    }
	      Log.i("rsa_test","pinpad calc rsa ret:"+ret+",dataOut:"+data_out[0]+","+data_out[ret-1]+",info:"+rsainfo[0]);

	}
	/**
	 * Requests an offline PIN entry, then an express PIN entry that reports through the listener;
	 * an exception from either is printed and the method returns, so the second call is skipped if
	 * the first throws.
	 */
	void test()
	{
		try
		{
			PedApi.PEDGetEMVOfflinePin_Api("请输入密码", 4, 6, 60);
			byte []plainPin= new byte[]{0,4,5,6};

			IGetPinResultListenner iGetPinResultListenner = new IGetPinResultListenner.Stub()
			{

				@Override
				public void onTimerOut() throws RemoteException {
					Log.i("123","timeout");
				}

				@Override
				public void onError(int errcode, String msg) throws RemoteException {
					Log.i("123","timeout");
				}

				@Override
				public void onEnter(byte[] pinOut) throws RemoteException {
					Log.i("123","timeout");
				}

				@Override
				public void onClick(int inputLen) throws RemoteException {
					Log.i("123","timeout");
				}

				@Override
				public void onCancle() throws RemoteException {
					Log.i("123","timeout");
				}
			};
			PedApi.PEDGetExpress_Api("请输入密码", plainPin, 60, iGetPinResultListenner);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
		}
	
	
	}

}
