/*
 * Bundles references to thirteen Android buttons, ten named btnb0 to btnb9 plus cancel, confirm
 * and clean, together with an int rotation value. Only the nested Builder can create an instance:
 * its constructor receives every value at once, and build() hands the builder to the private
 * constructor, which copies each field across. Getters expose each reference, and nothing in the
 * class changes the fields after construction.
 */
package ru.fenvavo.mpos.service.transactions.data;

import android.widget.Button;

import java.io.Serializable;

public class ButtonKeyboardDto implements Serializable {

    private Button btncancel;
    private Button btnconfirm;
    private Button btnb1;
    private Button btnb2;
    private Button btnb3;
    private Button btnb4;
    private Button btnb5;
    private Button btnb6;
    private Button btnb7;
    private Button btnb8;
    private Button btnb9;
    private Button btnb0;
    private Button btnclean;

    private int isRotationActivity;

    /**
     * Reads the builder's private fields directly, which Java allows because Builder is nested in
     * this class. A field left out here would stay null, or 0 for the rotation value.
     */
    private ButtonKeyboardDto(Builder builder) {
        btncancel = builder.btncancel ;
        btnconfirm = builder.btnconfirm ;
        btnb1 = builder.btnb1;
        btnb2 = builder.btnb2;
        btnb3 = builder.btnb3;
        btnb4 = builder.btnb4;
        btnb5 = builder.btnb5;
        btnb6 = builder.btnb6;
        btnb7 = builder.btnb7;
        btnb8 = builder.btnb8;
        btnb9 = builder.btnb9;
        btnb0 = builder.btnb0;
		 btnclean = builder.btnclean;
		 isRotationActivity = builder.isRotationActivity;
    }

    public Button getBtnb0() {
        return btnb0;
    }

    public Button getBtnb1() {
        return btnb1;
    }

    public Button getBtnb2() {
        return btnb2;
    }

    public Button getBtnb3() {
        return btnb3;
    }

    public Button getBtnb4() {
        return btnb4;
    }

    public Button getBtnb5() {
        return btnb5;
    }

    public Button getBtnb6() {
        return btnb6;
    }

    public Button getBtnb7() {
        return btnb7;
    }

    public Button getBtnb8() {
        return btnb8;
    }

    public Button getBtnb9() {
        return btnb9;
    }

	public Button getBtncancel() {
		return btncancel;
	}

	public Button getBtnclean() {
		return btnclean;
	}

	public Button getBtnconfirm() {
		return btnconfirm;
	}
	 public int getIsRotationActivity() {
        return isRotationActivity;
    }

    public static class Builder{

		private final Button btnb1;
        private final Button btnb2;
        private final Button btnb3;
        private final Button btnb4;
        private final Button btnb5;
        private final Button btnb6;
        private final Button btnb7;
        private final Button btnb8;
        private final Button btnb9;
        private final Button btnb0;
        private final Button btnclean;
		private final Button btncancel;
        private final Button btnconfirm;
        private final int isRotationActivity;

		/**
		 * Parameters run btnb1 to btnb9, then btnb0, cancel, confirm, clean and the rotation int,
		 * an order that differs from the field declarations. All thirteen share the type Button,
		 * so swapping two arguments still compiles and silently rebinds the buttons.
		 */
		public Builder(Button btnb1, Button btnb2, Button btnb3, Button btnb4, Button btnb5, Button btnb6, Button btnb7, Button btnb8, Button btnb9, Button btnb0, Button btncancel, Button btnconfirm, Button btnclean, int isRotationActivity) {
			this.btnb1 = btnb1;
			this.btnb2 = btnb2;
			this.btnb3 = btnb3;
			this.btnb4 = btnb4;
			this.btnb5 = btnb5;
			this.btnb6 = btnb6;
			this.btnb7 = btnb7;
			this.btnb8 = btnb8;
			this.btnb9 = btnb9;
			this.btnb0 = btnb0;
			this.btncancel = btncancel;
			this.btnconfirm = btnconfirm;
			this.btnclean = btnclean;
			this.isRotationActivity = isRotationActivity;
		}

		/**
		 * Each call creates a new ButtonKeyboardDto holding the same button references, so several
		 * built objects share those buttons.
		 */
		public ButtonKeyboardDto build() {
            return new ButtonKeyboardDto(this);
        }
    }
}
