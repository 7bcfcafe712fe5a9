package hosy.learnMath;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Helpers shared by the screens: settings, sizes, numeral systems, dialogs and the outside world.
 * The settings are kept across starts in the SharedPreferences file "settings".
 */
public class Myclass {

//----- language -------------------------------------------------------------------------------------------
    // 1000 until a language was chosen
    public static int Get_display_lang_id(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("display_lang_id", 1000);
    }

    public static void Set_display_lang_id(int id, Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("display_lang_id", id).apply();
    }

    // English name of the chosen language; before any choice, the device's language
    public static String Get_eng_display_lang_name(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("eng_display_lang_name", Locale.getDefault().getDisplayLanguage(Locale.ENGLISH));
    }

    public static void Set_eng_display_lang_name(String name, Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("eng_display_lang_name", name).apply();
    }

    // Language code of an English language name, e.g. "Arabic" gives "ar"; "en" when unknown
    public static String Get_lang_code(String eng_name) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equals(eng_name)) return locale.getLanguage();
        }
        return "en";
    }

    /**
     * The "Name=text" lines of part `part` of the strings (0: the screens' strings), from
     * assets/lang/<code>_<part>.txt: the English lines first, then those of the chosen language,
     * so MyApp.Set_strings keeps English wherever that language has no line.
     */
    public static String[] Get_s_hom_Lang(Context context, int part) {
        ArrayList<String> lines = new ArrayList<>();
        for (String code : new String[]{"en", Get_lang_code(Get_eng_display_lang_name(context))}) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("lang/" + code + "_" + part + ".txt"), StandardCharsets.UTF_8));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) lines.add(line);
                reader.close();
            } catch (Exception e) {}
        }
        return lines.toArray(new String[0]);
    }

//----- settings -------------------------------------------------------------------------------------------
    // numeral system id (see Get_Numeral_array), 0 until one was chosen
    public static int Get_num_sys_id(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("num_sys_id", 0);
    }

    public static void Set_num_sys_id(int id, Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("num_sys_id", id).apply();
    }

    // decimal places kept by the calculators, 2 until chosen; also the index into R.array.decimal_places
    public static int Get_decimal_places(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("decimal_places", 2);
    }

    public static void Set_decimal_places(int n, Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("decimal_places", n).apply();
    }

    // 10 to the power of the decimal places, e.g. 2 places give 100
    public static double Get_decimal_places_num(Context context) {
        return Math.pow(10, Get_decimal_places(context));
    }

    // true once the user went to rate the app (request_stars)
    public static boolean Get_rate_unlock(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("rate_unlock", false);
    }

//----- sizes ----------------------------------------------------------------------------------------------
    // Sets MyApp.density and the screen size in dp, and returns the font size (sp) that suits the screen
    public static float CalculateTextSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        MyApp.density = metrics.density;
        MyApp.scr_width_dp = (int) (metrics.widthPixels / metrics.density);
        MyApp.scr_height_dp = (int) (metrics.heightPixels / metrics.density);
        // e.g. a 360 dp wide phone gives 18
        return Math.min(MyApp.scr_width_dp, MyApp.scr_height_dp) / 20f;
    }

    public static void SetTextSize(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static float DPtoPX(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // the system's "high contrast text" accessibility setting
    public static boolean isHighTextContrastEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "high_text_contrast_enabled", 0) == 1;
    }

//----- numeral systems ------------------------------------------------------------------------------------
    // The ten digits of a numeral system; ids in the order of R.array.num_sys
    public static String[] Get_Numeral_array(int num_sys_id, Context context) {
        String[] systems = {"0123456789", "٠١٢٣٤٥٦٧٨٩", "०१२३४५६७८९", "০১২৩৪৫৬৭৮৯", "૦૧૨૩૪૫૬૭૮૯",
                "௦௧௨௩௪௫௬௭௮௯", "〇一二三四五六七八九", "۰۱۲۳۴۵۶۷۸۹", "๐๑๒๓๔๕๖๗๘๙"};
        return systems[num_sys_id].split("");
    }

    public static String Get_trans_num(int num, String[] Num_array) {
        return Get_trans_str(String.valueOf(num), Num_array, 0);
    }

    // Writes the digits of txt in the numeral system of Num_array; the right-to-left systems
    // (ids 1 and 7) also get ',' for the decimal point
    public static String Get_trans_str(String txt, String[] Num_array, int num_sys_id) {
        StringBuilder s = new StringBuilder();
        for (char c : txt.toCharArray()) {
            if (c >= '0' && c <= '9') s.append(Num_array[c - '0']);
            else if (c == '.' && (num_sys_id == 1 || num_sys_id == 7)) s.append(',');
            else s.append(c);
        }
        return s.toString();
    }

    public static String Get_trans_num_str_native(String txt, String[] Num_array, int num_sys_id) {
        return Get_trans_str(txt, Num_array, num_sys_id);
    }

    // Back to the digits 0-9 and '.', without the right-to-left mark the screens put in front,
    // so the text can be parsed
    public static String Get_trans_num_str_eng(String txt, String[] Num_array) {
        for (int i = 0; i < 10; i++) txt = txt.replace(Num_array[i], String.valueOf(i));
        return txt.replace(',', '.').replace("\u200F", "");
    }

    // Digits only, the decimal point stays '.' in every system
    public static String[] Get_trans_num_str_array_without_arabic(String[] arr, String[] Num_array, int num_sys_id) {
        String[] s = new String[arr.length];
        for (int i = 0; i < arr.length; i++) s[i] = Get_trans_str(arr[i], Num_array, 0);
        return s;
    }

    // Every character of txt in a cell of the same width, so the lines of a written sum line up
    public static SpannableString equalChars(String txt) {
        SpannableString span = new SpannableString(txt);
        int start = 0;
        for (String line : txt.split("\n", -1)) {
            if (line.length() > 0) span.setSpan(new SpanEqualCharWidth(), start, start + line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += line.length() + 1;
        }
        return span;
    }

//----- dialogs --------------------------------------------------------------------------------------------
    public static void Show_message(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(MyApp.Ok, null).show();
    }

    // The message centred in large text, under a customized title
    public static void Show_message_beautiful(Context context, String title, String message) {
        TextView txt = new TextView(context);
        txt.setText(message);
        txt.setGravity(Gravity.CENTER);
        SetTextSize(txt, MyApp.font_size);
        int p = (int) DPtoPX(context, 16);
        txt.setPadding(p, p, p, p);
        new AlertDialog.Builder(context).setCustomTitle(customize_title(context, title)).setView(txt).setPositiveButton(MyApp.Ok, null).show();
    }

    // The message with an example picture under it
    public static void Show_message_with_images(Context context, String message, int image_id) {
        ImageView img = new ImageView(context);
        img.setImageResource(image_id);
        img.setAdjustViewBounds(true);
        new AlertDialog.Builder(context).setMessage(message).setView(img).setPositiveButton(MyApp.Ok, null).show();
    }

    // A dialog title: centred, bold, a little larger than the text
    public static TextView customize_title(Context context, String title) {
        TextView txt = new TextView(context);
        txt.setText(title);
        txt.setGravity(Gravity.CENTER);
        txt.setTypeface(null, Typeface.BOLD);
        SetTextSize(txt, MyApp.font_size * 1.2f);
        int p = (int) DPtoPX(context, 16);
        txt.setPadding(p, p, p, 0);
        return txt;
    }

    /**
     * The score after ten questions. The quiz has already started the next round: Ok goes on with it,
     * Cancel leaves the quiz for the screen before it.
     */
    public static void start_aqain_alert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(MyApp.Ok, null)
                .setNegativeButton(MyApp.Cancel, (dialog, which) -> {
                    try {
                        ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
                    } catch (Exception e) {}
                })
                .show();
    }

    // Each chooser stores the choice where the screens read it and relabels its button
    public static void choose_num_sys(Context context, Button btn) {
        final String[] list = context.getResources().getStringArray(R.array.num_sys);
        new AlertDialog.Builder(context).setTitle(MyApp.Choose_numeral_system)
                .setSingleChoiceItems(list, Get_num_sys_id(context), (dialog, pos) -> {
                    Set_num_sys_id(pos, context);
                    btn.setText(list[pos]);
                    dialog.dismiss();
                }).show();
    }

    // Digits of the first number (MyApp.f_g_n), or of the second (MyApp.s_g_n) for btn_s_d_n;
    // the label keeps its text before "=", e.g. "Number size=3"
    public static void choose_num_size(Context context, Button btn) {
        final boolean second = btn.getId() == R.id.btn_s_d_n;
        final String label = btn.getText().toString().substring(0, btn.getText().toString().lastIndexOf('=') + 1);
        new AlertDialog.Builder(context).setTitle(label.replace("=", ""))
                .setSingleChoiceItems(new String[]{"1", "2", "3", "4", "5"}, (second ? MyApp.s_g_n : MyApp.f_g_n) - 1, (dialog, pos) -> {
                    if (second) MyApp.s_g_n = pos + 1;
                    else MyApp.f_g_n = pos + 1;
                    btn.setText(label + (pos + 1));
                    dialog.dismiss();
                }).show();
    }

    public static void Choose_dec_size(Context context, Button btn) {
        final String[] list = context.getResources().getStringArray(R.array.decimal_places);
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(list, MyApp.decimal_places_num - 1, (dialog, pos) -> {
                    Set_decimal_places(pos, context);
                    MyApp.decimal_places_num = pos + 1;
                    btn.setText(list[pos]);
                    dialog.dismiss();
                }).show();
    }

    // The question's form, labelled as Sett_sum_subFraq labels it
    public static void Choose_form_type(Context context, Button btn) {
        final String[] list = {"X " + MyApp.operation + " Y = ?", "X " + MyApp.operation + " ? = Y", "? " + MyApp.operation + " X = Y"};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(list, MyApp.form_type_c0_r1_l2, (dialog, pos) -> {
                    MyApp.form_type_c0_r1_l2 = pos;
                    btn.setText(list[pos]);
                    dialog.dismiss();
                }).show();
    }

    public static void Choose_order_type(Context context, Button btn) {
        final String[] list = {MyApp.Ascending, MyApp.Descending};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(list, MyApp.Asc_t_Des_f ? 0 : 1, (dialog, pos) -> {
                    MyApp.Asc_t_Des_f = pos == 0;
                    btn.setText(list[pos]);
                    dialog.dismiss();
                }).show();
    }

//----- outside the app ------------------------------------------------------------------------------------
    // Shares the app's store page; chooser: through the system's chooser
    public static void request_share(Activity activity, boolean chooser) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_page) + activity.getPackageName());
        activity.startActivity(chooser ? Intent.createChooser(intent, null) : intent);
    }

    // Opens the app's store page to rate it; unlock: from then on Get_rate_unlock answers true
    public static void request_stars(Activity activity, boolean unlock) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_page) + activity.getPackageName())));
            if (unlock) activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("rate_unlock", true).apply();
        } catch (Exception e) {}
    }

    public static void send_suggestion(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.suggestion_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        activity.startActivity(intent);
    }

    // The premium version's store page: its package is this one's + "Pro"
    public static void show_buy(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_page) + context.getPackageName() + "Pro")));
        } catch (Exception e) {}
    }

    // Names of the apps whose pages More_Apps_fraq lists, in its order
    public static String[] Get_app_list(Context context) {
        return context.getResources().getStringArray(R.array.app_list);
    }

//----- text -----------------------------------------------------------------------------------------------
    // Marks an answer button right (✔) or wrong (✘) in front of its text
    public static void Add_image_to_words(boolean right, Button btn) {
        btn.setText(TextUtils.concat(right ? "✔ " : "✘ ", btn.getText()));
    }

    // The lines of arr, one a line, leaving out the empty ones
    public static String arr_to_str(String[] arr) {
        StringBuilder s = new StringBuilder();
        for (String line : arr) {
            if (line.isEmpty()) continue;
            if (s.length() > 0) s.append("\n");
            s.append(line);
        }
        return s.toString();
    }

    //==========================================================================
    // Answers of the quizzes

    // Whole-number answer of number1 op number2 (÷ keeps the whole part); long, as two five-digit
    // numbers multiply past int.
    public static long Get_Result(String operation, int number1, int number2, Context context) {
        switch (operation) {
            case "+": return number1 + number2;
            case "-": return number1 - number2;
            case "×": return (long) number1 * number2;
            default: return number1 / number2;
        }
    }

    // Exact answer of number1 op number2; ÷ is rounded to the chosen decimal places
    // (MyApp.decimal_places_num - 1). No trailing zeros,
    // so 3.5 + 3.5 gives 7. Division by zero throws (the callers draw new numbers then).
    public static BigDecimal Get_ResultFloat(String operation, float number1, float number2) {
        BigDecimal a = new BigDecimal(String.valueOf(number1));
        BigDecimal b = new BigDecimal(String.valueOf(number2));
        BigDecimal r;
        switch (operation) {
            case "+": r = a.add(b); break;
            case "-": r = a.subtract(b); break;
            case "×": r = a.multiply(b); break;
            default: r = a.divide(b, MyApp.decimal_places_num - 1, RoundingMode.HALF_UP);
        }
        r = r.stripTrailingZeros();
        return r.scale() < 0 ? r.setScale(0) : r;
    }

    // nom1/denom1 op nom2/denom2 as {numerator, denominator}, simplified (0 gives 0/1).
    public static int[] Get_ResultFrac(String operation, int nom1, int denom1, int nom2, int denom2) {
        long n, d = (long) denom1 * denom2;
        switch (operation) {
            case "+": n = (long) nom1 * denom2 + (long) nom2 * denom1; break;
            case "-": n = (long) nom1 * denom2 - (long) nom2 * denom1; break;
            case "×": n = (long) nom1 * nom2; break;
            default: n = (long) nom1 * denom2; d = (long) denom1 * nom2;
        }
        long g = gcd(n, d);
        return new int[]{(int) (n / g), (int) (d / g)};
    }

    //==========================================================================
    // Helpers for answers and distractors

    // Square root of the number, rounded to the chosen decimal places ("2" gives "1.41").
    public static String rounded_sqrt(String number, Context context) {
        BigDecimal r = BigDecimal.valueOf(Math.sqrt(Double.parseDouble(number))).setScale(Get_places(context), RoundingMode.HALF_UP);
        return num_str(r);
    }

    // The part from the decimal point on: "7.3" gives ".3", "12" gives "".
    public static String get_decimal_part(String number) {
        int i = number.indexOf('.');
        return i < 0 ? "" : number.substring(i);
    }

    public static String join_array(String[] arr, String separator) {
        return TextUtils.join(separator, arr);
    }

    public static boolean int_in_array(int[] arr, int value) {
        for (int x : arr) if (x == value) return true;
        return false;
    }

    public static boolean int_in_array(long[] arr, long value) {
        for (long x : arr) if (x == value) return true;
        return false;
    }

    public static boolean float_in_array(float[] arr, float value) {
        for (float x : arr) if (x == value) return true;
        return false;
    }

    public static boolean str_in_arr(String[] arr, String value) {
        for (String x : arr) if (x.equals(value)) return true;
        return false;
    }

    //==========================================================================
    // Steps of an expression of normal numbers. Rows are {number, mark, operator}: mark "" or
    // an exponent, "!" factorial, "|" absolute value, "@" square root. One list of rows per step;
    // codes in myexplain: 0 the expression, 1 power, 2 factorial, 3 absolute value, 4 square root,
    // 5 ×, 6 ÷, 7 +, 8 −. Null when it can't be solved.
    public static ArrayList<ArrayList<String[]>> Show_num_steps(Context context, ArrayList<Integer> myexplain, ArrayList<String[]> eq, ArrayList<ArrayList<String[]>> mylist1) {
        try {
            int places = Get_places(context);
            ArrayList<String[]> rows = eq_num_copy(eq, new ArrayList<String[]>());
            mylist1.add(rows);
            myexplain.add(0);
            // powers, factorials, absolute values and roots first
            for (int i = 0; i < rows.size(); i++) {
                String mark = rows.get(i)[1];
                if (mark.equals("")) continue;
                BigDecimal x = new BigDecimal(rows.get(i)[0]);
                int code;
                if (mark.equals("!")) {
                    int n = x.intValueExact();// throws for 2.5
                    if (n < 0) return null;
                    BigInteger f = BigInteger.ONE;
                    for (int k = 2; k <= n; k++) f = f.multiply(BigInteger.valueOf(k));
                    x = new BigDecimal(f);
                    code = 2;
                } else if (mark.equals("|")) {
                    x = x.abs();
                    code = 3;
                } else if (mark.equals("@")) {
                    if (x.signum() < 0) return null;
                    x = BigDecimal.valueOf(Math.sqrt(x.doubleValue())).setScale(places, RoundingMode.HALF_UP);
                    code = 4;
                } else {
                    x = x.pow(Integer.parseInt(mark));
                    code = 1;
                }
                rows = eq_num_copy(rows, new ArrayList<String[]>());
                rows.get(i)[0] = num_str(x);
                rows.get(i)[1] = "";
                mylist1.add(rows);
                myexplain.add(code);
            }
            // then × and ÷ from left to right, then + and −
            for (String[] ops : new String[][]{{"×", "÷"}, {"+", "-"}}) {
                for (int i = 0; i < rows.size() - 1; ) {
                    String op = rows.get(i)[2];
                    if (!op.equals(ops[0]) && !op.equals(ops[1])) { i++; continue; }
                    BigDecimal a = new BigDecimal(rows.get(i)[0]);
                    BigDecimal b = new BigDecimal(rows.get(i + 1)[0]);
                    BigDecimal r;
                    int code;
                    if (op.equals("×")) { r = a.multiply(b); code = 5; }
                    else if (op.equals("÷")) {
                        if (b.signum() == 0) return null;
                        r = a.divide(b, places, RoundingMode.HALF_UP);
                        code = 6;
                    }
                    else if (op.equals("+")) { r = a.add(b); code = 7; }
                    else { r = a.subtract(b); code = 8; }
                    rows = eq_num_copy(rows, new ArrayList<String[]>());
                    rows.get(i)[0] = num_str(r);
                    rows.get(i)[2] = rows.get(i + 1)[2];
                    rows.remove(i + 1);
                    mylist1.add(rows);
                    myexplain.add(code);
                }
            }
            return mylist1;
        } catch (Exception e) {
            return null;
        }
    }

    // Appends copies of the rows of src to dest and returns dest.
    public static ArrayList<String[]> eq_num_copy(ArrayList<String[]> src, ArrayList<String[]> dest) {
        for (String[] row : src) dest.add(row.clone());
        return dest;
    }

    //==========================================================================
    // Steps of a fraction expression. Entries are {whole, numerator, denominator, operator}; a
    // lone "-" as whole makes the fraction negative. Codes in myexplain: 0 the expression,
    // 1 minus sign moved into the numerator, 2 whole number to fraction (3 => 3/1), 3 mixed to
    // improper fraction, 7 ÷ turned into × by the upside-down second fraction, 8 fractions merged
    // for ×, 9 result of ×, 10 least common denominator, 12 fractions merged for + or −,
    // 13 result of + or −, 5 fraction simplified (a whole result is shown as a whole number).
    // Null when it can't be solved (an entry only half filled, division by zero).
    public static ArrayList<ArrayList<String[]>> Show_frac_steps(ArrayList<Integer> myexplain, ArrayList<String[]> eq, ArrayList<ArrayList<String[]>> mylist1) {
        try {
            ArrayList<String[]> rows = eq_frac_copy(eq, new ArrayList<String[]>());
            mylist1.add(rows);
            myexplain.add(0);
            // every entry becomes numerator/denominator
            for (int code = 1; code <= 3; code++) {
                ArrayList<String[]> next = eq_frac_copy(rows, new ArrayList<String[]>());
                boolean changed = false;
                for (String[] e : next) {
                    boolean whole = e[1].equals("") && e[2].equals("");
                    if (!whole && (e[1].equals("") || e[2].equals(""))) return null;
                    if (code == 1 && !whole && e[0].equals("-")) e[1] = String.valueOf(-Long.parseLong(e[1]));
                    else if (code == 2 && whole) { e[1] = String.valueOf(Long.parseLong(e[0])); e[2] = "1"; }
                    else if (code == 3 && !whole && !e[0].equals("")) {
                        long w = Long.parseLong(e[0]), n = Long.parseLong(e[1]), d = Long.parseLong(e[2]);
                        e[1] = String.valueOf(e[0].startsWith("-") ? w * d - n : w * d + n);
                    } else continue;
                    e[0] = "";
                    changed = true;
                }
                if (changed) {
                    rows = next;
                    mylist1.add(rows);
                    myexplain.add(code);
                }
            }
            // × and ÷ from left to right, then + and −
            for (String[] ops : new String[][]{{"×", "÷"}, {"+", "-"}}) {
                for (int i = 0; i < rows.size() - 1; ) {
                    String op = rows.get(i)[3];
                    if (!op.equals(ops[0]) && !op.equals(ops[1])) { i++; continue; }
                    String last_op = rows.get(i + 1)[3];
                    long n1 = Long.parseLong(rows.get(i)[1]), d1 = Long.parseLong(rows.get(i)[2]);
                    long n2 = Long.parseLong(rows.get(i + 1)[1]), d2 = Long.parseLong(rows.get(i + 1)[2]);
                    long n, d;
                    if (op.equals("÷")) {
                        if (n2 == 0) return null;
                        long t = d2;
                        d2 = Math.abs(n2);
                        n2 = n2 < 0 ? -t : t;
                        rows = frac_step(mylist1, myexplain, 7, rows, i, 2, new String[]{"", String.valueOf(n1), String.valueOf(d1), "×"},
                                new String[]{"", String.valueOf(n2), String.valueOf(d2), last_op});
                        op = "×";
                    }
                    if (op.equals("×")) {
                        rows = frac_step(mylist1, myexplain, 8, rows, i, 2, new String[]{"", n1 + "×" + par(n2), d1 + "×" + d2, last_op});
                        n = Math.multiplyExact(n1, n2);
                        d = Math.multiplyExact(d1, d2);
                        rows = frac_step(mylist1, myexplain, 9, rows, i, 1, new String[]{"", String.valueOf(n), String.valueOf(d), last_op});
                    } else {
                        if (d1 != d2) {
                            d = Math.multiplyExact(d1 / gcd(d1, d2), d2);
                            n1 = Math.multiplyExact(n1, d / d1);
                            n2 = Math.multiplyExact(n2, d / d2);
                            d1 = d;
                            rows = frac_step(mylist1, myexplain, 10, rows, i, 2, new String[]{"", String.valueOf(n1), String.valueOf(d), op},
                                    new String[]{"", String.valueOf(n2), String.valueOf(d), last_op});
                        }
                        rows = frac_step(mylist1, myexplain, 12, rows, i, 2, new String[]{"", n1 + op + par(n2), String.valueOf(d1), last_op});
                        n = op.equals("+") ? n1 + n2 : n1 - n2;
                        d = d1;
                        rows = frac_step(mylist1, myexplain, 13, rows, i, 1, new String[]{"", String.valueOf(n), String.valueOf(d), last_op});
                    }
                    // simplify; the final result is shown as a whole number when it is one
                    long g = gcd(n, d);
                    if (rows.size() == 1 && d / g == 1) rows = frac_step(mylist1, myexplain, 5, rows, i, 1, new String[]{String.valueOf(n / g), "", "", ""});
                    else if (g > 1) rows = frac_step(mylist1, myexplain, 5, rows, i, 1, new String[]{"", String.valueOf(n / g), String.valueOf(d / g), last_op});
                }
            }
            return mylist1;
        } catch (Exception e) {
            return null;
        }
    }

    // Appends copies of the entries of src to dest and returns dest; the same copy as eq_num_copy.
    public static ArrayList<String[]> eq_frac_copy(ArrayList<String[]> src, ArrayList<String[]> dest) {
        return eq_num_copy(src, dest);
    }

    // New step: a copy of rows with count entries from index i on replaced by the given ones.
    private static ArrayList<String[]> frac_step(ArrayList<ArrayList<String[]>> mylist1, ArrayList<Integer> myexplain, int code, ArrayList<String[]> rows, int i, int count, String[]... entries) {
        ArrayList<String[]> next = eq_frac_copy(rows, new ArrayList<String[]>());
        for (int k = 0; k < count; k++) next.remove(i);
        for (int k = entries.length - 1; k >= 0; k--) next.add(i, entries[k]);
        mylist1.add(next);
        myexplain.add(code);
        return next;
    }

    private static String par(long n) {
        return n < 0 ? "(" + n + ")" : String.valueOf(n);
    }

    private static long gcd(long a, long b) {
        return b == 0 ? Math.abs(a) : gcd(b, a % b);
    }

    // Decimal places chosen by the user (Get_decimal_places_num gives 10 to their power).
    private static int Get_places(Context context) {
        return (int) Math.round(Math.log10(Get_decimal_places_num(context)));
    }

    // Plain text of a number without trailing zeros: 4.00 gives "4".
    private static String num_str(BigDecimal v) {
        if (v.signum() == 0) return "0";
        return v.stripTrailingZeros().toPlainString();
    }

    //==========================================================================
    // Written column working of two numbers

    // ExamplesRealNumFraq: shows the working of the question "a op b" in the grid.
    public static void Get_arr_of_str_Decimal(String question, GridView gridview2, Context context, View btn, String[] Num_array, int num_sys_id) {
        Get_column_working(question, gridview2, context, Num_array, num_sys_id);
    }

    // RealNumFraq, SumRealNumFraq: shows the working of "a op b" in the grid and puts the result,
    // followed by the next operation, in textView1.
    public static void Get_array_of_string_Decimal(String txt, GridView gridview2, Context context, View myview, TextView textView1, String next_myoperation, String[] Num_array, int num_sys_id) {
        String result = Get_column_working(txt, gridview2, context, Num_array, num_sys_id);
        if (result == null) return;
        textView1.setText(Get_trans_num_str_native(result + next_myoperation, Num_array, num_sys_id));
        if (num_sys_id == 1 || num_sys_id == 7) textView1.setText("\u200F" + textView1.getText());
    }

    // Fills the grid (when there is one) and returns the result, or null after division by zero.
    private static String Get_column_working(String txt, GridView gridview2, Context context, String[] Num_array, int num_sys_id) {
        String[] arr = txt.replace("\u200F", "").trim().split(" ");
        String op = arr[1];
        BigDecimal a = new BigDecimal(arr[0]), b = new BigDecimal(arr[2]);
        if (op.equals("÷") && b.signum() == 0) {
            Show_message(context, MyApp.Error, MyApp.You_cannot_divide_by_zero);
            return null;
        }
        ArrayList<String[]> rows = new ArrayList<>();// each row: cells then flags
        String result;
        if (op.equals("÷")) result = Div_working(a, b, Get_places(context), rows);
        else if (op.equals("×")) result = Mul_working(a, b, rows);
        else result = Add_working(a, b, op, rows);
        int colmns = rows.get(0).length / 2;
        String[] cells = new String[rows.size() * colmns];
        String[] flags = new String[cells.length];
        for (int r = 0; r < rows.size(); r++)
            for (int c = 0; c < colmns; c++) {
                String s = rows.get(r)[c];
                cells[r * colmns + c] = s.equals("") ? "" : Get_trans_num_str_native(s, Num_array, num_sys_id);
                flags[r * colmns + c] = rows.get(r)[colmns + c];
            }
        if (gridview2 != null) {
            gridview2.setNumColumns(colmns);
            gridview2.setAdapter(new GridView_Soluation_Adapter(context, cells, colmns, op, flags));
        }
        return result;
    }

    // + and −, digits under digits and points under points: a, op b, the carries (+) or the
    // borrows added to the next digit of b (−) when there are any, then the result.
    private static String Add_working(BigDecimal a, BigDecimal b, String op, ArrayList<String[]> rows) {
        int f = Math.max(0, Math.max(a.scale(), b.scale()));
        BigDecimal r = op.equals("+") ? a.add(b) : a.subtract(b);
        String sr = r.setScale(f).toPlainString();
        String[] lines = {a.toPlainString(), b.toPlainString(), null, sr};
        int[] int_len = new int[4];
        if (a.signum() >= 0 && b.signum() >= 0 && r.signum() >= 0) {
            String da = a.setScale(f).unscaledValue().toString(), db = b.setScale(f).unscaledValue().toString();
            int len = Math.max(da.length(), db.length()), k = 0;
            StringBuilder c = new StringBuilder(" ");// marks, from the first digit's column to the last
            boolean any = false;
            for (int t = 0; t < len; t++) {
                int s = op.equals("+") ? digit_at(da, t) + digit_at(db, t) + k : digit_at(da, t) - digit_at(db, t) - k;
                k = (s < 0 || s > 9) ? 1 : 0;
                if (t < len - 1 || k == 1) c.insert(0, k == 1 ? '1' : ' ');
                if (k == 1) any = true;
            }
            if (any) {
                int_len[2] = c.length() - f;
                if (f > 0) c.insert(int_len[2], ' ');
                lines[2] = c.toString();
            }
        }
        int point = 0;
        for (int i = 0; i < 4; i++) {
            if (lines[i] == null) continue;
            if (i != 2) int_len[i] = lines[i].indexOf('.') < 0 ? lines[i].length() : lines[i].indexOf('.');
            point = Math.max(point, int_len[i] + 1);// column 0 holds the operator
        }
        int colmns = point + (f > 0 ? f + 1 : 0);
        for (int i = 0; i < 4; i++) {
            if (lines[i] == null) continue;
            String[] row = new_row(colmns);
            put_chars(row, lines[i], point - int_len[i]);
            if (i == 1) row[0] = op;
            rows.add(row);
        }
        return num_str(r);
    }

    // ×: a, × b, one partial product per digit of b (when b has more than one), then the result.
    // Digits are right aligned; a point shares the cell of the digit before it.
    private static String Mul_working(BigDecimal a, BigDecimal b, ArrayList<String[]> rows) {
        BigInteger ua = a.abs().unscaledValue();
        String ub = b.abs().unscaledValue().toString();
        BigDecimal r = a.multiply(b);
        ArrayList<String[]> lines = new ArrayList<>();
        lines.add(cells_of(a.toPlainString()));
        lines.add(cells_of(b.toPlainString()));
        if (ub.length() > 1)
            for (int j = 0; j < ub.length(); j++)
                lines.add(cells_of(ua.multiply(BigInteger.valueOf(ub.charAt(ub.length() - 1 - j) - '0')).toString()));
        lines.add(cells_of(r.toPlainString()));
        int colmns = 0;
        for (int i = 0; i < lines.size(); i++) {
            int shift = (i >= 2 && i < lines.size() - 1) ? i - 2 : 0;
            colmns = Math.max(colmns, lines.get(i).length + shift + 1);
        }
        for (int i = 0; i < lines.size(); i++) {
            int shift = (i >= 2 && i < lines.size() - 1) ? i - 2 : 0;
            String[] row = new_row(colmns);
            String[] c = lines.get(i);
            for (int k = 0; k < c.length; k++) row[colmns - shift - c.length + k] = c[k];
            if (i == 1) row[0] = "×";
            rows.add(row);
        }
        return num_str(r);
    }

    // ÷, long division: the dividend with the divisor on its right (flag "2" on the divisor's
    // first cell, "1" on the others: the corner of the division sign), the quotient under the
    // divisor, and under the dividend each product to subtract (flag "1": underlined), the next
    // number with the digit brought down, and at the end the remainder. Decimals are moved so the
    // numbers are whole (12.3 ÷ 4.5 is worked as 123 ÷ 45); the quotient goes on with zeros
    // brought down up to the chosen decimal places, and is cut there.
    private static String Div_working(BigDecimal a, BigDecimal b, int places, ArrayList<String[]> rows) {
        int k = Math.max(0, Math.max(a.scale(), b.scale()));
        String sa = a.abs().setScale(k).unscaledValue().toString();
        BigInteger ub = b.abs().setScale(k).unscaledValue();
        int n = sa.length(), left = a.signum() < 0 ? 1 : 0;
        String digits = sa + new String(new char[places]).replace('\0', '0');
        ArrayList<String> texts = new ArrayList<>();
        ArrayList<Integer> ends = new ArrayList<>();
        StringBuilder q = new StringBuilder();
        BigInteger cur = BigInteger.ZERO;
        int last = n - 1;
        boolean first = true;
        for (int j = 0; j < digits.length(); j++) {
            if (j >= n && cur.signum() == 0) break;
            cur = cur.multiply(BigInteger.TEN).add(BigInteger.valueOf(digits.charAt(j) - '0'));
            BigInteger qd = cur.divide(ub);
            q.append(qd);
            if (qd.signum() == 0 && j < digits.length() - 1) continue;// bring the next digit down
            if (!first) { texts.add(cur.toString()); ends.add(j); }// the first is in the dividend
            first = false;
            texts.add(qd.multiply(ub).toString());
            ends.add(-1 - j);// negative: underlined
            cur = cur.subtract(qd.multiply(ub));
            last = j;
        }
        texts.add(cur.toString());
        ends.add(last);
        String qs = new BigInteger(q.substring(0, n)).toString() + (q.length() > n ? "." + q.substring(n) : "");
        if (a.signum() * b.signum() < 0 && new BigDecimal(qs).signum() != 0) qs = "-" + qs;
        String[] divisor = cells_of((b.signum() < 0 ? "-" : "") + ub);
        String[] quotient = cells_of(qs);
        int width = n;
        for (int e : ends) width = Math.max(width, (e < 0 ? -1 - e : e) + 1);
        int colmns = left + width + Math.max(divisor.length, quotient.length);
        String[] row = new_row(colmns);
        if (left == 1) row[0] = "-";
        put_chars(row, sa, left);
        for (int c = 0; c < divisor.length; c++) {
            row[left + width + c] = divisor[c];
            row[colmns + left + width + c] = c == 0 ? "2" : "1";
        }
        rows.add(row);
        for (int i = 0; i < texts.size(); i++) {
            int e = ends.get(i);
            boolean line = e < 0;
            if (line) e = -1 - e;
            row = new_row(colmns);
            String s = texts.get(i);
            put_chars(row, s, left + e + 1 - s.length());
            if (line) for (int c = 0; c < s.length(); c++) row[colmns + left + e + 1 - s.length() + c] = "1";
            if (i == 0) for (int c = 0; c < quotient.length; c++) row[left + width + c] = quotient[c];
            rows.add(row);
        }
        return num_str(new BigDecimal(qs));
    }

    // Cells of a number, the point kept with the digit before it: "12.5" gives "1", "2.", "5".
    private static String[] cells_of(String s) {
        ArrayList<String> list = new ArrayList<>();
        for (char ch : s.toCharArray()) {
            if (ch == '.') list.set(list.size() - 1, list.get(list.size() - 1) + ".");
            else list.add(String.valueOf(ch));
        }
        return list.toArray(new String[0]);
    }

    // Empty row of colmns cells followed by colmns flags "0".
    private static String[] new_row(int colmns) {
        String[] row = new String[colmns * 2];
        for (int c = 0; c < row.length; c++) row[c] = c < colmns ? "" : "0";
        return row;
    }

    // One char a cell from column start on; spaces stay empty.
    private static void put_chars(String[] row, String s, int start) {
        for (int c = 0; c < s.length(); c++)
            if (s.charAt(c) != ' ') row[start + c] = String.valueOf(s.charAt(c));
    }

    private static int digit_at(String digits, int t) {
        return t < digits.length() ? digits.charAt(digits.length() - 1 - t) - '0' : 0;
    }

    //==========================================================================
    // Screens

    // Test_Frac_Fraq: fills the answer array of button i (arr1 to arr4) with the given strings
    // ({numerator, denominator, operator, ...} as CenterTextView draws them) and returns it.
    public static String[] set_array(int i, String[] arr1, String[] arr2, String[] arr3, String[] arr4, String s0, String s1, String s2, String s3, String s4, String s5, String s6) {
        String[] arr = new String[][]{arr1, arr2, arr3, arr4}[i];
        String[] values = {s0, s1, s2, s3, s4, s5, s6};
        System.arraycopy(values, 0, arr, 0, 7);
        return arr;
    }

    // Test_Frac_Fraq: draws the answer of button ind again after its background changed.
    public static void set_button(int ind, CenterTextView button, String[] Num_array, int num_sys_id, String[] arr1, String[] arr2, String[] arr3, String[] arr4) {
        button.SetParameters(button.getPaint(), new String[][]{arr1, arr2, arr3, arr4}[ind], true, Num_array, num_sys_id);
        button.invalidate();
    }

    // Test_simple_Frac_Fraq: the first num1 chars of txt in another colour.
    public static Spannable differet_color(String txt, Context context, int num1) {
        SpannableString s = new SpannableString(txt);
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.myred)), 0, Math.min(num1, txt.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    // Power keys: shows base with a raised exponent, e.g. x².
    public static void draw_power(TextView textview, String base, String power) {
        SpannableString s = new SpannableString(base + power);
        s.setSpan(new SuperscriptSpan(), base.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(0.6f), base.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(s);
    }

    // FracNumFraq's "?" key: the number typed as a fraction in its lowest terms, e.g. 0.75 = 75/100 = 3/4.
    public static void show_decimal_to_frac(final Context context) {
        final EditText txt = new EditText(context);
        txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        new AlertDialog.Builder(context).setCustomTitle(customize_title(context, MyApp.Convert_a_number_to_a_fraction)).setView(txt)
                .setPositiveButton(MyApp.Ok, (dialog, which) -> {
                    try {
                        BigDecimal v = new BigDecimal(txt.getText().toString().trim());
                        int places = Math.max(v.scale(), 0);
                        BigInteger n = v.movePointRight(places).toBigIntegerExact(), d = BigInteger.TEN.pow(places), g = n.gcd(d);
                        Show_message(context, "", v.toPlainString() + " = " + n + "/" + d + " = " + n.divide(g) + "/" + d.divide(g));
                    } catch (Exception e) {
                        Show_message(context, MyApp.Error, MyApp.An_error_or_invalid_entry_occurred);
                    }
                })
                .setNegativeButton(MyApp.Cancel, null).show();
    }


    // Offers the topic's video or its exercises. The topics follow the order of R.array.video_urls;
    // the fields the exercises read (MyApp.operation, f_g_n, s_g_n) are set by the caller.
    public static void video_or_test(final Context activity, final FragmentManager fragmentManager, String title, final boolean kids) {
        final int topic = Arrays.asList(MyApp.Missing_number, MyApp.Addition_of_numbers, MyApp.Subtraction_of_numbers, MyApp.Multiplication_of_numbers,
                MyApp.Division_of_numbers, MyApp.Geometry_shapes, MyApp.Counting_numbers, MyApp.Comparing_numbers).indexOf(title);
        new AlertDialog.Builder(activity).setCustomTitle(customize_title(activity, title))
                .setAdapter(new VideoAdapter(activity, new String[]{MyApp.Watch_the_video, MyApp.Tests}), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (which == 0) {
                                MyApp.Video_url = activity.getResources().getStringArray(R.array.video_urls)[topic];
                                activity.startActivity(new Intent(activity, MainActivity_video.class));
                                return;
                            }
                            Fragment fragment;
                            if (kids) fragment = topic == 6 ? new kid_countfraq() : topic == 7 ? new kids_comparefraq() : new kids_plusfraq();
                            else fragment = topic == 0 ? new Sett_miss_numFraq() : topic == 5 ? new Sett_GeomFraq() : new Sett_sum_subFraq();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
                        } catch (Exception e) {}
                    }
                }).show();
    }

    // Whole or decimal numbers, then the worked examples.
    public static void Choose_num_type(Context context, final FragmentManager fragmentManager) {
        new AlertDialog.Builder(context).setCustomTitle(customize_title(context, MyApp.Learn_by_examples))
                .setAdapter(new SimpleAdapter(context, new String[]{MyApp.Integer_numbers, MyApp.Decimal_numbers}), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MyApp.int_t_real_f = (which == 0);
                        fragmentManager.beginTransaction().replace(R.id.content_frame, new ExamplesRealNumFraq()).addToBackStack(null).commit();
                    }
                }).show();
    }

    // Area, Perimeter and Volume labels in the current language (English unless Arabic).
    public static void Get_area_volume(Context context) {
        if (Get_lang_code(Get_eng_display_lang_name(context)).equals("ar")) {
            MyApp.Area = "المساحة"; MyApp.Perimeter = "المحيط"; MyApp.Volume = "الحجم";
        } else {
            MyApp.Area = "Area"; MyApp.Perimeter = "Perimeter"; MyApp.Volume = "Volume";
        }
    }

    // A shape's name (first line), properties and formulas; index as in ShapeDetailFraq.
    public static String Get_shape_detail(Context context, int index) {
        String[] shapes = {
                "Square\nFour equal sides and four right angles.\nArea = s × s\nPerimeter = 4 × s",
                "Rectangle\nOpposite sides are equal and every angle is a right angle.\nArea = b × h\nPerimeter = 2 × (b + h)",
                "Parallelogram\nOpposite sides are parallel and equal, opposite angles are equal.\nArea = b × h\nPerimeter = 2 × (a + b)",
                "Rhombus\nFour equal sides, the diagonals cross at right angles.\nArea = (d1 × d2) / 2\nPerimeter = 4 × s",
                "Circle\nEvery point is at the same distance r (radius) from the centre.\nArea = π × r × r\nPerimeter = 2 × π × r",
                "Ellipse\nAn oval with a long radius r and a short radius k.\nArea = π × r × k\nPerimeter ≈ π × (r + k)",
                "Triangle\nThree sides, its angles add up to 180°.\nArea = (b × h) / 2\nPerimeter = a + b + c",
                "Equilateral triangle\nThree equal sides and three angles of 60°.\nArea = (b × h) / 2\nPerimeter = 3 × s",
                "Isosceles triangle\nTwo equal sides and two equal angles.\nArea = (b × h) / 2\nPerimeter = 2 × a + b",
                "Scalene triangle\nNo equal sides and no equal angles.\nArea = (b × h) / 2\nPerimeter = a + b + c",
                "Acute triangle\nEvery angle is less than 90°.\nArea = (b × h) / 2\nPerimeter = a + b + c",
                "Right triangle\nOne angle is 90°, and c × c = a × a + b × b.\nArea = (a × b) / 2\nPerimeter = a + b + c",
                "Obtuse triangle\nOne angle is more than 90°.\nArea = (b × h) / 2\nPerimeter = a + b + c",
                "Trapezoid\nOne pair of parallel sides a and b.\nArea = (a + b) × h / 2\nPerimeter = a + b + c + d",
                "Isosceles trapezoid\nParallel sides a and b, and two equal legs c.\nArea = (a + b) × h / 2\nPerimeter = a + b + 2 × c",
                "Kite\nTwo pairs of equal sides next to each other, the diagonals cross at right angles.\nArea = (d1 × d2) / 2\nPerimeter = 2 × (a + b)",
                "Pentagon\nFive sides, its angles add up to 540°.\nArea = (5 × s × a) / 2 (a: apothem)\nPerimeter = 5 × s",
                "Hexagon\nSix sides, its angles add up to 720°.\nArea = (6 × s × a) / 2 (a: apothem)\nPerimeter = 6 × s",
                "Heptagon\nSeven sides, its angles add up to 900°.\nArea = (7 × s × a) / 2 (a: apothem)\nPerimeter = 7 × s",
                "Octagon\nEight sides, its angles add up to 1080°.\nArea = (8 × s × a) / 2 (a: apothem)\nPerimeter = 8 × s",
                "Cylinder\nTwo equal circles joined by a curved side.\nArea = 2 × π × r × r + 2 × π × r × h\nVolume = π × r × r × h",
                "Cube\nSix equal square faces, 12 edges and 8 corners.\nArea = 6 × s × s\nVolume = s × s × s",
                "Pyramid\nA square base b and four triangular faces that meet at the top.\nArea = b × b + 2 × b × s (s: slant height)\nVolume = (b × b × h) / 3",
                "Cone\nA circular base and a curved side that meets at the top.\nArea = π × r × s + π × r × r (s: slant height)\nVolume = (π × r × r × h) / 3"};
        return shapes[index];
    }

    // Angle facts, one per line, in the order AnglesFactsFraq shows them; the last line heads the
    // parallel-line facts (11 to 13).
    public static String[] Get_angles_detail(Context context) {
        return new String[]{
                "The angles of a triangle add up to 180°.",
                "The angles of a quadrilateral add up to 360°.",
                "Angles on a straight line add up to 180°.",
                "Angles around a point add up to 360°.",
                "The exterior angles of a polygon add up to 360°.",
                "Every angle of a square is a right angle (90°).",
                "The four angles add up to 360°.",
                "A diagonal cuts each corner into two angles of 45°.",
                "The diagonals cross at 90°.",
                "Vertically opposite angles are equal.",
                "An exterior angle of a triangle equals the two opposite interior angles added.",
                "Corresponding angles are equal.",
                "Alternate angles are equal.",
                "Co-interior angles add up to 180°.",
                "A line crossing two parallel lines:"};
    }

    // Lower-case English word of n (0 to 20), also the name of its sound.
    public static String Get_num_name(int n) {
        String[] names = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
                "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen", "twenty"};
        return names[n];
    }

    // R.raw.<name>, 0 when missing.
    public static int mp3_source(String name) {
        try {
            return R.raw.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
