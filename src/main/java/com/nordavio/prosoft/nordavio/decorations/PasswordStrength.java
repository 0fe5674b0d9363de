/*
 * Rates a password as one of four strengths, each pairing a string resource for its label with a
 * display color. evaluate scans the characters once to note which kinds occur. It then combines
 * the length with the static requirement flags into a score from 0 to 3 that picks the constant.
 * The thresholds and flags are static and not final, so changing them alters every later evaluate
 * call.
 */
package com.nordavio.prosoft.nordavio.decorations;

import android.content.Context;
import android.graphics.Color;

import com.nordavio.prosoft.nordavio.R;

public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, Color.RED),
    MEDIUM(R.string.password_strength_medium, Color.argb(255, 220, 185, 0)), // Yellow
    STRONG(R.string.password_strength_strong,Color.GREEN),
    VERY_STRONG(R.string.password_strength_very_strong, Color.BLUE);

    //Passwords not longer than this are weak
    static int minLength = 8;
    //Very strong if the password is longer than this
    static int strongLength = 15;
    //Make It Must Have Specific stuff in the password
    static boolean requireSymbol = false;
    static boolean requireDigit = true;
    static boolean requireLowercase = true;
    static boolean requireUppercase = false;

    int labelRes;
    int color;

    PasswordStrength(int label, int color) {
        this.labelRes = label;
        this.color = color;
    }

    //Rates the password by its length and the kinds of characters it contains
    public static PasswordStrength evaluate(String password) {
        // Score from 0 to 3 in the order of the constants; it stays 0 unless the length test below
        // passes.
        int security = 0;
        boolean digits = false;
        boolean lower = false;
        boolean upper = false;
        boolean symbol = false;

        for(int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // The else-if chain classes each character as one kind only, and a kind already found
            // skips its test; letters reach the case checks only until both cases have been seen.
            if(!symbol && !Character.isLetterOrDigit(c)) {
                symbol = true;
            } else if (!digits && Character.isDigit(c)) {
                digits = true;
            } else if (!(lower && upper)) {
                if (Character.isUpperCase(c)) {
                    upper = true;
                } else if (Character.isLowerCase(c)) {
                    lower = true;
                }
            }
        }

        // Length must exceed minLength strictly, so an 8-character password is WEAK whatever it
        // holds, and so is an empty one.
        if(password.length() > minLength) {
            boolean valid = true;
            if(requireSymbol && !symbol) {
                valid = false;
            }
            if(requireUppercase && !upper) {
                valid = false;
            }
            if(requireLowercase && !lower) {
                valid = false;
            }
            if(requireDigit && !digits) {
                valid = false;
            }
            // With the defaults, "abcdefghi" has no digit and scores 1 (MEDIUM), and "abcdefgh12"
            // scores 2 (STRONG); sixteen such characters pass strongLength and score 3.
            if(!valid) {
                security = 1;
            } else {
                if(password.length() > strongLength) {
                    security = 3;
                } else {
                    security = 2;
                }
            }
        }

        switch(security) {
            case 0:
                return WEAK;
            case 1:
                return MEDIUM;
            case 2:
                return STRONG;
            default:
            case 3:
                return VERY_STRONG;
        }
    }

    public int getColor() {
        return color;
    }

    public CharSequence getLabel(Context context) {
        return context.getText(labelRes);
    }
}
