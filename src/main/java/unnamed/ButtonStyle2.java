/*
 * Two button styles, each carrying the string resource id used as its label.
 */
package unnamed;

public enum ButtonStyle2 {
    Primary(R.string.common_do_send_fan_gift),
    Secondary(R.string.common_thank_for_fan_gift_dialog_title);

    public final int labelRes;

    ButtonStyle2(int labelRes) {
        this.labelRes = labelRes;
    }
}
