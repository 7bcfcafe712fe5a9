package hosy.learnMath;

/**
 * State shared by every screen, and the user-interface strings of the chosen language.
 */
public class MyApp {
    // screen and sound
    public static boolean voice_f_mute_t = false;
    public static boolean music_t_mute_f = true;
    public static float density = 1f;
    public static int scr_width_dp = 360;
    public static int scr_height_dp = 640;
    public static float font_size = 16f;

    // quiz settings
    public static String operation = "+";
    public static int f_g_n = 1;// digits of the first number
    public static int s_g_n = 1;// digits of the second number
    public static boolean int_t_real_f = true;
    public static int form_type_c0_r1_l2 = 0;
    public static int level = 11;
    public static int fracion_level = 6;
    public static boolean tbl_t_test_f = true;
    public static boolean Asc_t_Des_f = true;
    public static int shape_index = 0;
    public static int decimal_places_num = 3;// 1 + the 2 decimal places kept by default
    public static String Video_url = "";

    // English name and own name of each language; English is index 21
    public static String[] Eng_lang_array = {"Afrikaans", "Albanian", "Amharic", "Arabic", "Armenian", "Assamese",
            "Azerbaijani", "Basque", "Belarusian", "Bengali", "Bosnian", "Bulgarian", "Burmese", "Catalan", "Cebuano",
            "Chinese", "Corsican", "Croatian", "Czech", "Danish", "Dutch", "English", "French", "German", "Hindi",
            "Persian", "Russian", "Spanish", "Turkish"};
    public static String[] Native_lang_array = {"Afrikaans", "Shqip", "አማርኛ", "العربية", "Հայերեն", "অসমীয়া",
            "Azərbaycan", "Euskara", "Беларуская", "বাংলা", "Bosanski", "Български", "မြန်မာ", "Català", "Cebuano",
            "中文", "Corsu", "Hrvatski", "Čeština", "Dansk", "Nederlands", "English", "Français", "Deutsch", "हिन्दी",
            "فارسی", "Русский", "Español", "Türkçe"};

    // user-interface strings, filled by Set_strings
    public static String Addition, Addition_and_subtraction, Addition_of_numbers, Advanced, All,
            An_error_or_invalid_entry_occurred, Angles, Ascending, Beginner, By_grade, Cancel, Choose_numeral_system,
            Choose_your_language, Choose_your_level, Comparing_numbers,
            Convert_a_mixed_fraction_to_a_regular_fraction, Convert_a_number_to_a_fraction, Correct_answers,
            Counting, Counting_numbers, Current_language, Decimal_numbers, Descending, Division_of_numbers,
            Early_math, Error, Exponent_and_Root, Find_the_least_common_denominator, First_number_size, For_example,
            Fractions, Geometry_shapes, Get_the_premium_version, Integer_numbers, Intermediate, Learn_by_examples,
            Main_menu, Math_operation, Merge_the_fractions, Missing_number, Multiple_operations,
            Multiplication_and_division, Multiplication_of_numbers, Multiplication_table,
            No_fractions_were_found_in_the_math_process, Number_size, Numerical_patterns, Ok,
            One_addition_operation_was_calculated, One_division_operation_was_calculated,
            One_multiplication_operation_was_calculated, One_subtraction_operation_was_calculated,
            Order_of_Operations, Ordering_numbers, Other_useful_applications, Pattern_numbers,
            Result_of_the_previous_operation, Second_number_size, Send_the_app_to_your_friends, Settings, Shapes,
            Simplify_the_fraction, Start_again, Subtraction_of_numbers, Tests,
            The_absolute_value_of_the_number_was_calculated, The_exponent_of_the_number_was_calculated,
            The_factorial_of_the_number_was_calculated, The_number_in_the_square_root_must_be_positive,
            The_square_root_of_the_number_was_calculated, There_is_no_root_if_the_number_is_negative, Total_answers,
            Transfer_the_minus_sign_for_numbers,
            Turn_the_division_into_multiplication_by_turning_the_second_fraction_upside_down,
            Use_the_normal_numbers_screen_instead_of_this_screen, Watch_the_video, Write_your_equation, Wrong_answers,
            You_cannot_divide_by_zero;
    // the geometry words, loaded by Myclass.Get_area_volume while Area is null
    public static String Area, Perimeter, Volume;

    /**
     * Takes "Name=text" lines (Myclass.Get_s_hom_Lang) and puts each text into the field of that name.
     * A later line for the same name wins, so English lines followed by another language's lines
     * leave English wherever that language has no line.
     */
    public static void Set_strings(String[] lines) {
        // the geometry words are loaded again, in the new language
        Area = null;
        Perimeter = null;
        Volume = null;
        for (String line : lines) {
            try {
                int i = line.indexOf('=');
                MyApp.class.getField(line.substring(0, i)).set(null, line.substring(i + 1));
            } catch (Exception e) {}
        }
    }
}
