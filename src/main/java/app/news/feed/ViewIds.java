/*
 * Holds a flat table of named int ids as public static final fields, with no methods, so callers
 * only read them. In declaration order the values form one unbroken run, each one more than the
 * field before it, from 2131230720 for ALT to 2131230985 for wrap_content. Nineteen fields are
 * blank finals filled in by the static block, and the rest are compile-time constants.
 */
package app.news.feed;

/**
 * Every member is static, so no instance is needed to read an id.
 */
public final class ViewIds {
    /**
     * A field's value equals 2131230720 plus its zero-based position in this list. ALT is position
     * 0, and SYM is position 5, giving 2131230725. The uppercase names come before the lowercase
     * ones because names run in character-code order, which puts them at the head of the list.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;
    public static final int accessibility_action_clickable_span = 2131230726;
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    /**
     * _10 follows _1 because names sort as text, not as numbers, so the suffix does not track the
     * value. _1 is 2131230728 and _10 is 2131230729, while _2 only comes at 2131230739, after _19.
     */
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    /**
     * accessibility_custom_action_9 ends this group at 2131230758. The group has thirty-two names
     * with suffixes 0 to 31, and their values rise in text order rather than by suffix.
     */
    public static final int accessibility_custom_action_9 = 2131230758;
    public static final int action0 = 2131230759;
    public static final int action_bar = 2131230760;
    public static final int action_bar_activity_content = 2131230761;
    public static final int action_bar_container = 2131230762;
    public static final int action_bar_root = 2131230763;
    public static final int action_bar_spinner = 2131230764;
    public static final int action_bar_subtitle = 2131230765;
    public static final int action_bar_title = 2131230766;
    public static final int action_container = 2131230767;
    public static final int action_context_bar = 2131230768;
    public static final int action_divider = 2131230769;
    public static final int action_image = 2131230770;
    public static final int action_menu_divider = 2131230771;
    public static final int action_menu_presenter = 2131230772;
    public static final int action_mode_bar = 2131230773;
    public static final int action_mode_bar_stub = 2131230774;
    public static final int action_mode_close_button = 2131230775;
    public static final int action_text = 2131230776;
    public static final int actions = 2131230777;
    public static final int activity_chooser_view_content = 2131230778;
    /**
     * adView has no initializer here. It is a blank final, which Java requires to be assigned
     * exactly once, and the static block does that with 2131230779, the one value between
     * activity_chooser_view_content (2131230778) and add (2131230780). It is not a constant
     * variable, so other classes read it at run time instead of copying the number into their own
     * code, and it cannot serve as a switch case label.
     */
    public static final int adView;
    public static final int add = 2131230780;
    public static final int adjust_height = 2131230781;
    public static final int adjust_width = 2131230782;
    public static final int alertTitle = 2131230783;
    public static final int all = 2131230784;
    public static final int always = 2131230785;
    public static final int async = 2131230786;
    public static final int auto = 2131230787;
    public static final int automatic = 2131230788;
    public static final int badge = 2131230789;
    public static final int beginning = 2131230790;
    public static final int blocking = 2131230791;
    public static final int bottom = 2131230792;
    public static final int box_count = 2131230793;
    public static final int browser_actions_header_text = 2131230794;
    public static final int browser_actions_menu_item_icon = 2131230795;
    public static final int browser_actions_menu_item_text = 2131230796;
    public static final int browser_actions_menu_items = 2131230797;
    public static final int browser_actions_menu_view = 2131230798;
    public static final int button = 2131230799;
    public static final int buttonPanel = 2131230800;
    public static final int cancel_action = 2131230801;
    public static final int cancel_button = 2131230802;
    public static final int cardView = 2131230803;
    public static final int categoryTextView = 2131230804;
    public static final int center = 2131230805;
    public static final int center_horizontal = 2131230806;
    public static final int center_vertical = 2131230807;
    public static final int checkbox = 2131230808;
    public static final int checked = 2131230809;
    public static final int chronometer = 2131230810;
    public static final int clip_horizontal = 2131230811;
    public static final int clip_vertical = 2131230812;
    public static final int coefficientTextView = 2131230813;
    public static final int collapseActionView = 2131230814;
    public static final int com_facebook_body_frame = 2131230815;
    public static final int com_facebook_button_xout = 2131230816;
    public static final int com_facebook_device_auth_instructions = 2131230817;
    public static final int com_facebook_fragment_container = 2131230818;
    public static final int com_facebook_login_fragment_progress_bar = 2131230819;
    public static final int com_facebook_smart_instructions_0 = 2131230820;
    public static final int com_facebook_smart_instructions_or = 2131230821;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230822;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230823;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230824;
    public static final int confirmation_code = 2131230825;
    public static final int content = 2131230826;
    public static final int contentPanel = 2131230827;
    public static final int content_layout = 2131230828;
    public static final int custom = 2131230829;
    public static final int customPanel = 2131230830;
    public static final int dark = 2131230831;
    public static final int decor_content_parent = 2131230832;
    public static final int default_activity_button = 2131230833;
    public static final int dialog_button = 2131230834;
    public static final int disableHome = 2131230835;
    public static final int display_always = 2131230836;
    public static final int divider = 2131230837;
    public static final int drawerHeader = 2131230838;
    public static final int drawer_layout = 2131230839;
    public static final int edit_query = 2131230840;
    public static final int end = 2131230841;
    public static final int end_padder = 2131230842;
    public static final int expand_activities_button = 2131230843;
    public static final int expanded_menu = 2131230844;
    public static final int fill = 2131230845;
    public static final int fill_horizontal = 2131230846;
    public static final int fill_vertical = 2131230847;
    public static final int forever = 2131230848;
    public static final int fragment_container_view_tag = 2131230849;
    public static final int glide_custom_view_target_tag = 2131230850;
    public static final int group_divider = 2131230851;
    public static final int home = 2131230852;
    public static final int homeAsUp = 2131230853;
    public static final int icon = 2131230854;
    public static final int icon_frame = 2131230855;
    public static final int icon_group = 2131230856;
    public static final int icon_only = 2131230857;
    public static final int ifRoom = 2131230858;
    public static final int image = 2131230859;
    public static final int imageView = 2131230860;
    public static final int info = 2131230861;
    public static final int inline = 2131230862;
    public static final int italic = 2131230863;
    public static final int item_touch_helper_previous_elevation = 2131230864;
    public static final int large = 2131230865;
    public static final int left = 2131230866;
    public static final int light = 2131230867;
    /**
     * No line2 name appears between line1 and line3, yet their values 2131230868 and 2131230869
     * are adjacent, because values follow list position, not the digits in a name.
     */
    public static final int line1 = 2131230868;
    public static final int line3 = 2131230869;
    public static final int listMode = 2131230870;
    public static final int list_item = 2131230871;
    public static final int mainContainer = 2131230872;
    public static final int media_actions = 2131230873;
    public static final int message = 2131230874;
    /**
     * messageView, like the other blank finals, keeps the slot its name sorts into. It follows
     * message (2131230874) and gets 2131230875 in the static block, so the run of values stays
     * unbroken.
     */
    public static final int messageView;
    public static final int messenger_send_button = 2131230876;
    public static final int middle = 2131230877;
    public static final int multiply = 2131230878;
    public static final int name = 2131230879;
    public static final int never = 2131230880;
    public static final int never_display = 2131230881;
    public static final int none = 2131230882;
    public static final int normal = 2131230883;
    public static final int notification_background = 2131230884;
    public static final int notification_main_column = 2131230885;
    public static final int notification_main_column_container = 2131230886;
    public static final int off = 2131230887;
    public static final int on = 2131230888;
    public static final int open_graph = 2131230889;
    public static final int page = 2131230890;
    /**
     * pageImageView, pageTextView and pageTitleView hold three consecutive slots, 2131230891 to
     * 2131230893, all set in the static block. parentPanel then resumes with the inline value
     * 2131230894.
     */
    public static final int pageImageView;
    public static final int pageTextView;
    public static final int pageTitleView;
    public static final int parentPanel = 2131230894;
    /**
     * policyView is set to 2131230895 in the static block, filling the single gap between the
     * inline parentPanel (2131230894) and progress_bar (2131230896).
     */
    public static final int policyView;
    public static final int progress_bar = 2131230896;
    public static final int progress_circular = 2131230897;
    public static final int progress_horizontal = 2131230898;
    public static final int radio = 2131230899;
    /**
     * The twelve names from radioAll to recyclerView are all blank finals, set in the static block
     * to 2131230900 through 2131230911. The neighbouring radio (2131230899) and recycler_view
     * (2131230912) are inline constants that bracket that run.
     */
    public static final int radioAll;
    public static final int radioAllType;
    public static final int radioBaseball;
    public static final int radioBasketball;
    public static final int radioCyber;
    public static final int radioExpressType;
    public static final int radioHockey;
    public static final int radioLiveType;
    public static final int radioPreType;
    public static final int radioSoccer;
    public static final int radioUFC;
    public static final int recyclerView;
    /**
     * recycler_view sorts after recyclerView because the underscore has a higher character code
     * than an uppercase V. The two names differ only in spelling and carry the distinct values
     * 2131230911 and 2131230912.
     */
    public static final int recycler_view = 2131230912;
    public static final int resultTextView = 2131230913;
    public static final int right = 2131230914;
    public static final int right_icon = 2131230915;
    public static final int right_side = 2131230916;
    public static final int screen = 2131230917;
    public static final int scrollIndicatorDown = 2131230918;
    public static final int scrollIndicatorUp = 2131230919;
    public static final int scrollView = 2131230920;
    public static final int search_badge = 2131230921;
    public static final int search_bar = 2131230922;
    public static final int search_button = 2131230923;
    public static final int search_close_btn = 2131230924;
    public static final int search_edit_frame = 2131230925;
    public static final int search_go_btn = 2131230926;
    public static final int search_mag_icon = 2131230927;
    public static final int search_plate = 2131230928;
    public static final int search_src_text = 2131230929;
    public static final int search_voice_btn = 2131230930;
    public static final int secondContainer = 2131230931;
    public static final int seekbar = 2131230932;
    public static final int seekbar_value = 2131230933;
    public static final int select_dialog_listview = 2131230934;
    public static final int shortcut = 2131230935;
    public static final int showCustom = 2131230936;
    public static final int showHome = 2131230937;
    public static final int showTitle = 2131230938;
    public static final int slider_layout = 2131230939;
    public static final int small = 2131230940;
    public static final int spacer = 2131230941;
    public static final int spinner = 2131230942;
    public static final int split_action_bar = 2131230943;
    public static final int src_atop = 2131230944;
    public static final int src_in = 2131230945;
    public static final int src_over = 2131230946;
    public static final int standard = 2131230947;
    public static final int start = 2131230948;
    public static final int status_bar_latest_event_content = 2131230949;
    public static final int submenuarrow = 2131230950;
    public static final int submit_area = 2131230951;
    public static final int switchWidget = 2131230952;
    public static final int tabMode = 2131230953;
    public static final int tag_accessibility_actions = 2131230954;
    public static final int tag_accessibility_clickable_spans = 2131230955;
    public static final int tag_accessibility_heading = 2131230956;
    public static final int tag_accessibility_pane_title = 2131230957;
    public static final int tag_screen_reader_focusable = 2131230958;
    public static final int tag_transition_group = 2131230959;
    public static final int tag_unhandled_key_event_manager = 2131230960;
    public static final int tag_unhandled_key_listeners = 2131230961;
    /**
     * telegramCardView is the last blank final in the list. The static block sets it to
     * 2131230962, between tag_unhandled_key_listeners (2131230961) and text (2131230963).
     */
    public static final int telegramCardView;
    public static final int text = 2131230963;
    public static final int text2 = 2131230964;
    public static final int textSpacerNoButtons = 2131230965;
    public static final int textSpacerNoTitle = 2131230966;
    public static final int textView = 2131230967;
    public static final int time = 2131230968;
    public static final int title = 2131230969;
    public static final int titleDividerNoCustom = 2131230970;
    public static final int titleTextView = 2131230971;
    public static final int title_template = 2131230972;
    public static final int toolbar = 2131230973;
    public static final int top = 2131230974;
    public static final int topPanel = 2131230975;
    public static final int tourTextView = 2131230976;
    public static final int unchecked = 2131230977;
    public static final int uniform = 2131230978;
    public static final int unknown = 2131230979;
    public static final int up = 2131230980;
    public static final int useLogo = 2131230981;
    public static final int visible_removing_fragment_view_tag = 2131230982;
    public static final int wide = 2131230983;
    public static final int withText = 2131230984;
    /**
     * wrap_content closes the run at 2131230985, 265 above ALT, which matches the 266 fields
     * declared. A field added anywhere but the end would leave every later value one short of its
     * position. Java does not reject two fields sharing a value, so the one-step pattern is kept
     * only by hand.
     */
    public static final int wrap_content = 2131230985;

    static {
        // Runs once, when the class is initialized. Reading one of the blank finals from another
        // class triggers that initialization, whereas the inline constants are copied at compile
        // time and do not. Each of the nineteen blank finals must be assigned exactly once here,
        // or the class does not compile.
        adView = 2131230779;
        messageView = 2131230875;
        pageImageView = 2131230891;
        pageTextView = 2131230892;
        pageTitleView = 2131230893;
        policyView = 2131230895;
        // Each assignment here matches one blank final above, in the same order. Moving a value
        // between the inline and static forms changes nothing for code in this class, but decides
        // whether other classes copy the number at compile time.
        radioAll = 2131230900;
        radioAllType = 2131230901;
        radioBaseball = 2131230902;
        radioBasketball = 2131230903;
        radioCyber = 2131230904;
        radioExpressType = 2131230905;
        radioHockey = 2131230906;
        radioLiveType = 2131230907;
        radioPreType = 2131230908;
        radioSoccer = 2131230909;
        radioUFC = 2131230910;
        recyclerView = 2131230911;
        // Between recyclerView at 2131230911 and telegramCardView at 2131230962 this block jumps
        // widely, because the inline constants declared between those two names fill 2131230912 to
        // 2131230961.
        telegramCardView = 2131230962;
    }
}
