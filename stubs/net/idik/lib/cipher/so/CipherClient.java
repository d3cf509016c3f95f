// Stand-in for the generated hidden-string holder: it returns the value of a setting, never a hidden string.
package net.idik.lib.cipher.so;

public class CipherClient {

    /**
     * The update-check URL, taken from the system property "cipher.url2".
     */
    public static String url2() {
        return System.getProperty("cipher.url2");
    }
}
