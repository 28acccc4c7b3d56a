/*
 * Shared static values for the app: key codes, a reference canvas size, screen labels, store
 * settings and the privacy-policy link, plus one text-measuring helper.
 */
package Templet;

import javax.microedition.lcdui.Font;

public class Constants {

    /**
     * Non-final, so code may change it at runtime, unlike the key codes below.
     */
    public static boolean isTouch = false;
    /**
     * Reference canvas size of 240 by 320; like isTouch, these are non-final.
     */
    public static int CANVAS_WIDTH_orn = 240;
    public static int CANVAS_HEIGHT_orn = 320;
    /**
     * Arrow, OK, soft and clear keys use negative codes, while digit, star and hash keys use their
     * character codes, e.g. ONE_KEY is 49.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = '0';
    public static final int ONE_KEY = '1';
    public static final int TWO_KEY = '2';
    public static final int THREE_KEY = '3';
    public static final int FOUR_KEY = '4';
    public static final int FIVE_KEY = '5';
    public static final int SIX_KEY = '6';
    public static final int SEVEN_KEY = '7';
    public static final int EIGHT_KEY = '8';
    public static final int NINE_KEY = '9';
    public static final int ASTERIC_KEY = '*';
    public static final int HASH_KEY = '#';
    public static final int CLEAR_KEY = -8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final String CompanyURL = "www.samplestudio.example";
    public static final String ApplicationName = "Country Flags";
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    //Market Specific Data
    public static final String AppStore = "other";
    public static String ZoneID="YOUR_ZONE_ID";
    public static boolean isOVI = true;
//End
      public static final String MLID = "YOUR_MLID";
    /**
     * Opened by the About screen when its link slot is selected.
     */
    public static final String HyperLink = "http://www.samplestudio.example/privacy-policy.html";
      public static final String help = "Help ! ";
    public static final String disclamer = "Disclaime ! ";




    /**
     * Measures with the device default font, which can differ in width from the small monospace
     * fonts the screens draw with.
     */
    public static int getStringWidth(String str) {

        Font font = Font.getDefaultFont();
        int strWidth = font.stringWidth(str);
        return strWidth;
    }

   
}
