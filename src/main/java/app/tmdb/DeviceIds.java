/*
 * Builds a device identifier from the manufacturer and model name, the Android ID and the hardware
 * name. getDeviceId joins these three, strips spaces and passes the result to encode. encode XORs
 * the bytes with a repeating four-byte key and writes them as uppercase hex.
 */
package app.tmdb;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceIds {
    // XOR key applied before hex encoding (placeholder values)
    private static final byte[] key = {0x00, 0x00, 0x00, 0x00};

    /**
     * Byte i is XORed with key[i % 4] and then split into high and low nibbles; the & 0x0F masks
     * stop negative bytes from sign-extending. Output has two characters per byte, e.g. a byte of
     * 0xC3 after the XOR becomes "C3". getBytes uses the platform default charset.
     */
    public static String encode(String s) {
        byte[] input = s.getBytes();
        for (int i = 0; i < input.length; i++)
            input[i] ^= key[i % 4];

        StringBuilder sb = new StringBuilder();
        char[] hexDigit = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0; i < input.length; i++) {
            sb.append(hexDigit[(input[i] >> 4) & 0x0F]);
            sb.append(hexDigit[input[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String getDeviceId(Context context) {
        String deviceName = getDeviceName();
        return encode((deviceName + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.HARDWARE).replace(" ", ""));
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Uses the model alone when it already starts with the manufacturer, so the brand is not
        // repeated.
        if (model.startsWith(manufacturer))
            return model;
        else
            return manufacturer + " " + model;
    }

}
