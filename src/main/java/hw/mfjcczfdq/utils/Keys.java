/*
 * Returns fixed strings. If getfirststatus were changed to non-numeric text,
 * SApplicationController would fail while initialising, at Integer.parseInt.
 */
package hw.mfjcczfdq.utils;

/** Plain settings: the web tabs' start addresses (without http://) and the unlock switches. */
public class Keys {
    /** DongmanFragment's start address. */
    public static String gettenurl() {
        return "m.meishichina.com";
    }

    /** KRQTJFragment's start address. */
    public static String getniceurl() {
        return "mip.xiangha.com";
    }

    /** Unlocks a day, as text. */
    public static String getfirststatus() {
        return "3";
    }

    /** "1": unlock through the rewarded video. */
    public static String getcsjorgdtstatus() {
        return "1";
    }
}
