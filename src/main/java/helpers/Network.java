/*
 * Gives the fixed browser User-Agent value that the app's connections send.
 */
package helpers;

public class Network {

    public static String userAgent() {
        return "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
    }
}
