/*
 * Parses a float but returns null instead of throwing: parseFloatOrNull calls Float.parseFloat
 * only after isFloatString accepts the text, and a NumberFormatException also yields null.
 * isFloatString moves one index, start, across the trimmed range up to end. It reads a sign, then
 * a hex mantissa, decimal digits, or NaN/Infinity, then an exponent and a single f or d suffix.
 */
package unnamed;

public abstract class FloatParser extends StringNumberConversions {
   // Validates the text as a decimal or hexadecimal floating-point literal (also NaN and Infinity,
   // optional sign, exponent and f/d suffix, surrounding whitespace ignored) before it is parsed.
   public static final boolean isFloatString(String text) {
      int end = text.length() - 1;
      int start;
      // Skipping chars up to ' ' matches String.trim; empty or all-blank text then fails at the
      // next check.
      for (start = 0; start <= end && text.charAt(start) <= ' '; start++) {
      }

      if (start > end) {
         return false;
      }

      for (; end > start && text.charAt(end) <= ' '; end--) {
      }

      if (text.charAt(start) == '+' || text.charAt(start) == '-') {
         start++;
      }

      if (start > end) {
         return false;
      }

      boolean hex;
      if (text.charAt(start) == '0') {
         int next = start + 1;
         // A lone "0", signed or not, is accepted.
         if (next > end) {
            return true;
         }

         // OR-ing with 0x20 lowercases ASCII letters, so both 'x' and 'X' give 120.
         if ((text.charAt(next) | 0x20) == 120) {
            start += 2;
            int scan;
            for (scan = start; scan <= end; scan++) {
               char ch = text.charAt(scan);
               // The unsigned 16-bit wrap lets one comparison check a whole range: ch-48 below 10
               // means '0'..'9', and lowercased ch-97 below 6 means 'a'..'f'.
               if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                  break;
               }
            }

            boolean hasIntegerDigits = start != scan;
            if (scan <= end) {
               boolean hasFractionDigits;
               if (text.charAt(scan) == '.') {
                  scan++;
                  int fractionEnd;
                  for (fractionEnd = scan; fractionEnd <= end; fractionEnd++) {
                     char ch = text.charAt(fractionEnd);
                     if ((ch - 48 & 0xffff) >= 10 && ((ch | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                     }
                  }

                  hasFractionDigits = scan != fractionEnd;
                  scan = fractionEnd;
               } else {
                  hasFractionDigits = false;
               }

               // At least one hex digit is needed on one side of the point or the other, so "0x."
               // fails.
               if (hasIntegerDigits || hasFractionDigits) {
                  start = scan;
               } else {
                  start = -1;
               }
            } else {
               start = -1;
            }

            // Something must follow the hex mantissa, because a binary exponent is required. So
            // "0x1.8" fails, while "0x1.8p1" goes on to the exponent check.
            if (start == -1 || start > end) {
               return false;
            }

            hex = true;
         } else {
            hex = false;
         }
      } else {
         hex = false;
      }

      if (!hex) {
         int digitEnd;
         for (digitEnd = start; digitEnd <= end && (text.charAt(digitEnd) - 48 & 0xffff) < 10; digitEnd++) {
         }

         boolean hasIntegerDigits = start != digitEnd;
         // Plain digits up to the end, e.g. "42", move start past end, and the method returns true
         // below.
         if (digitEnd > end) {
            start = digitEnd;
         } else {
            boolean hasFractionDigits;
            if (text.charAt(digitEnd) == '.') {
               digitEnd++;
               for (start = digitEnd; start <= end && (text.charAt(start) - 48 & 0xffff) < 10; start++) {
               }

               hasFractionDigits = digitEnd != start;
            } else {
               start = digitEnd;
               hasFractionDigits = false;
            }

            if (!hasIntegerDigits && !hasFractionDigits) {
               String special;
               // Three remaining chars fit "NaN" and eight fit "Infinity"; the word must begin
               // exactly at start.
               if (end == start + 2) {
                  special = "NaN";
               } else if (end == start + 7) {
                  special = "Infinity";
               } else {
                  special = null;
               }

               if (special == null || StringSearchKt.indexOf(text, special, start, false) != start) {
                  start = -1;
               } else {
                  start = end + 1;
               }
            }
         }

         if (start == -1) {
            return false;
         }

         if (start > end) {
            return true;
         }
      }

      int exponent = start + 1;
      int marker = text.charAt(start) | 0x20;
      // Hex needs 'p' and decimal needs 'e'. Otherwise only a decimal with a single final f or d
      // passes: "1.5f" passes, "1.5fx" does not.
      if (marker != (hex ? 112 : 101)) {
         return !hex && (marker == 102 || marker == 100) && exponent > end;
      }

      if (exponent > end) {
         return false;
      }

      // An exponent sign must be followed by at least one more char.
      if (text.charAt(exponent) == '+' || text.charAt(exponent) == '-') {
         exponent = start + 2;
         if (exponent > end) {
            return false;
         }
      }

      for (; exponent <= end && (text.charAt(exponent) - 48 & 0xffff) < 10; exponent++) {
      }

      if (exponent > end) {
         return true;
      }

      // Exactly one char may remain after the exponent digits, and only f or d, so "2e10d" passes.
      if (exponent == end) {
         int suffix = text.charAt(exponent) | 0x20;
         return suffix == 102 || suffix == 100;
      }

      return false;
   }

   public static Float parseFloatOrNull(String text) {
      try {
         if (isFloatString(text)) {
            float parsed = Float.parseFloat(text);
            return parsed;
         }
      } catch (NumberFormatException e) {
      }

      return null;
   }
}
