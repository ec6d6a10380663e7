package com.melmerio.trans.api.constants;

public class GlobalConstants {
    /** The application's working folder, recorded by SystemApi.SystemInit_Api. */
    public static String CurAppDir = "";
}
