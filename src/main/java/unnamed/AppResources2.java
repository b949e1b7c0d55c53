/*
 * Holds integer constants in nested holder classes that have no methods, so other code reads each
 * value by its qualified name. There are eleven IdGroup classes. Apart from IdGroup05, which takes
 * nine of its entries from fields of the imported R.id, every entry is a literal. Each group's
 * literals lie above all the literals of the group before it, though they are not sorted within a
 * group. ValueGroup adds two arrays that together repeat the IdGroup01 values in ascending order,
 * a zero-length array, and thirty-seven small ints.
 */
package unnamed;

import com.loottvpurple.main.purple.R;

public final class AppResources2 {
    /**
     * Its thirty-seven values form exactly the same set as ValueGroup.ids1 plus ValueGroup.ids2,
     * with no value repeated. Adding, removing or changing an entry here leaves those arrays out
     * of step unless they are edited to match.
     */
    public static final class IdGroup01 {
        public static final int id01 = 2130969077;
        public static final int id02 = 2130970110;
        public static final int id03 = 2130968619;
        public static final int id04 = 2130970252;
        public static final int id05 = 2130969859;
        public static final int id06 = 2130968644;
        public static final int id07 = 2130970325;
        public static final int id08 = 2130970316;
        public static final int id09 = 2130968665;
        public static final int id10 = 2130968622;
        public static final int id11 = 2130969360;
        public static final int id12 = 2130969948;
        public static final int id13 = 2130968621;
        public static final int id14 = 2130969359;
        public static final int id15 = 2130969919;
        public static final int id16 = 2130969946;
        public static final int id17 = 2130970018;
        public static final int id18 = 2130968623;
        public static final int id19 = 2130969450;
        public static final int id20 = 2130968620;
        public static final int id21 = 2130970326;
        public static final int id22 = 2130969004;
        public static final int id23 = 2130969944;
        public static final int id24 = 2130970026;
        public static final int id25 = 2130968751;
        public static final int id26 = 2130970024;
        public static final int id27 = 2130968696;
        public static final int id28 = 2130969947;
        public static final int id29 = 2130969945;
        public static final int id30 = 2130969860;
        public static final int id31 = 2130970025;
        public static final int id32 = 2130970023;
        public static final int id33 = 2130969861;
        public static final int id34 = 2130969917;
        public static final int id35 = 2130968697;
        public static final int id36 = 2130970287;
        public static final int id37 = 2130970031;
    }

    public static final class IdGroup02 {
        public static final int id01 = 2131099844;
        public static final int id02 = 2131099676;
        public static final int id03 = 2131100763;
        public static final int id04 = 2131099838;
        public static final int id05 = 2131099839;
        public static final int id06 = 2131099836;
        public static final int id07 = 2131099920;
        public static final int id08 = 2131099835;
        public static final int id09 = 2131099845;
        public static final int id10 = 2131099837;
        public static final int id11 = 2131100692;
        public static final int id12 = 2131099677;
        public static final int id13 = 2131099843;
        public static final int id14 = 2131099842;
        public static final int id15 = 2131099840;
        public static final int id16 = 2131100772;
        public static final int id17 = 2131099841;
    }

    public static final class IdGroup03 {
        public static final int id01 = 2131165643;
        public static final int id02 = 2131165504;
        public static final int id03 = 2131165647;
        public static final int id04 = 2131165527;
        public static final int id05 = 2131165529;
        public static final int id06 = 2131165521;
        public static final int id07 = 2131165645;
        public static final int id08 = 2131165656;
        public static final int id09 = 2131165517;
        public static final int id10 = 2131165644;
        public static final int id11 = 2131165651;
        public static final int id12 = 2131165654;
        public static final int id13 = 2131165657;
        public static final int id14 = 2131165525;
        public static final int id15 = 2131165646;
        public static final int id16 = 2131165506;
        public static final int id17 = 2131165642;
        public static final int id18 = 2131165652;
        public static final int id19 = 2131165542;
        public static final int id20 = 2131165535;
        public static final int id21 = 2131165655;
        public static final int id22 = 2131165653;
        public static final int id23 = 2131165648;
        public static final int id24 = 2131165658;
        public static final int id25 = 2131165649;
        public static final int id26 = 2131165650;
        public static final int id27 = 2131165540;
    }

    public static final class IdGroup04 {
        public static final int id01 = 2131230852;
        public static final int id02 = 2131231258;
        public static final int id03 = 2131231962;
        public static final int id04 = 2131230868;
        public static final int id05 = 2131230854;
        public static final int id06 = 2131231257;
        public static final int id07 = 2131230853;
        public static final int id08 = 2131231963;
    }

    /**
     * Entries written as R.id references get their values from the R class, while the others are
     * literals. The literals run from 2131427431 (id04) up to 2131428789 (id19).
     */
    public static final class IdGroup05 {
        public static final int id01 = 2131427978;
        public static final int id02 = R.id.item_touch_helper_previous_elevation;
        public static final int id03 = 2131428000;
        public static final int id04 = 2131427431;
        public static final int id05 = R.id.online_view_container;
        public static final int id06 = R.id.online_panel_layout;
        public static final int id07 = 2131427983;
        public static final int id08 = R.id.online_debug_showlog;
        public static final int id09 = 2131427981;
        public static final int id10 = 2131428787;
        public static final int id11 = R.id.save_folder_container;
        public static final int id12 = R.id.save_folder_textview;
        public static final int id13 = 2131427986;
        public static final int id14 = R.id.popup_window;
        public static final int id15 = 2131427974;
        public static final int id16 = 2131428788;
        public static final int id17 = 2131427973;
        public static final int id18 = R.id.title_bar_container;
        public static final int id19 = 2131428789;
        public static final int id20 = 2131428015;
        public static final int id21 = 2131428018;
        public static final int id22 = 2131428315;
        public static final int id23 = R.id.read_mark_container;

    }

    public static final class IdGroup06 {
        public static final int id01 = 2131492878;
    }

    public static final class IdGroup07 {
        public static final int id01 = 2131624014;
        public static final int id02 = 2131624458;
        public static final int id03 = 2131624149;
        public static final int id04 = 2131624505;
        public static final int id05 = 2131624015;
    }

    public static final class IdGroup08 {
        public static final int id01 = 2131886086;
    }

    public static final class IdGroup09 {
        public static final int id01 = 2131952792;
        public static final int id02 = 2131951722;
        public static final int id03 = 2131953107;
        public static final int id04 = 2131952782;
        public static final int id05 = 2131952783;
        public static final int id06 = 2131952732;
        public static final int id07 = 2131952794;
        public static final int id08 = 2131953409;
        public static final int id09 = 2131952731;
        public static final int id10 = 2131952793;
        public static final int id11 = 2131953111;
        public static final int id12 = 2131953391;
        public static final int id13 = 2131953638;
        public static final int id14 = 2131952781;
        public static final int id15 = 2131952795;
        public static final int id16 = 2131952730;
        public static final int id17 = 2131952791;
        public static final int id18 = 2131953112;
        public static final int id19 = 2131952790;
        public static final int id20 = 2131952788;
        public static final int id21 = 2131953400;
        public static final int id22 = 2131953113;
        public static final int id23 = 2131953108;
        public static final int id24 = 2131953109;
        public static final int id25 = 2131953110;
        public static final int id26 = 2131952789;
    }

    public static final class IdGroup10 {
        public static final int id01 = 2132017166;
        public static final int id02 = 2132017887;
        public static final int id03 = 2132017167;
    }

    public static final class IdGroup11 {
        public static final int id01 = 2132213761;
    }

    /**
     * Its arrays repeat IdGroup01 constants as literal values, not as references to those fields,
     * so an edit to IdGroup01 does not carry through to them.
     */
    public static final class ValueGroup {
        /**
         * The three smallest IdGroup01 values in ascending order: id03, id20 and id13, which are
         * 2130968619, 2130968620 and 2130968621.
         */
        public static final int[] ids1 = {2130968619, 2130968620, 2130968621};
        /**
         * The other thirty-four IdGroup01 values in strictly ascending order. For example, it
         * opens with id10 (2130968622) and id18 (2130968623) and ends with id21 (2130970326).
         */
        public static final int[] ids2 = {2130968622, 2130968623, 2130968644, 2130968665, 2130968696, 2130968697, 2130968751, 2130969004, 2130969077, 2130969359, 2130969360, 2130969450, 2130969859, 2130969860, 2130969861, 2130969917, 2130969919, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130970018, 2130970023, 2130970024, 2130970025, 2130970026, 2130970031, 2130970110, 2130970252, 2130970287, 2130970316, 2130970325, 2130970326};
        /**
         * Shared zero-length array: its length is 0, and any index into it is out of bounds.
         */
        public static final int[] emptyIds = new int[0];
        /**
         * value01 to value37 together cover every integer from 0 to 33, and three numbers occur
         * twice: 0 in value05 and value18, 1 in value08 and value12, and 2 in value09 and value25.
         * Those pairs cannot be told apart by value.
         */
        public static final int value01 = 6;
        public static final int value02 = 26;
        public static final int value03 = 27;
        public static final int value04 = 10;
        public static final int value05 = 0;
        public static final int value06 = 30;
        public static final int value07 = 29;
        public static final int value08 = 1;
        public static final int value09 = 2;
        public static final int value10 = 8;
        public static final int value11 = 19;
        public static final int value12 = 1;
        public static final int value13 = 7;
        public static final int value14 = 14;
        public static final int value15 = 17;
        public static final int value16 = 20;
        public static final int value17 = 9;
        public static final int value18 = 0;
        public static final int value19 = 31;
        public static final int value20 = 5;
        public static final int value21 = 15;
        public static final int value22 = 24;
        public static final int value23 = 4;
        public static final int value24 = 22;
        public static final int value25 = 2;
        public static final int value26 = 18;
        public static final int value27 = 32;
        public static final int value28 = 16;
        public static final int value29 = 11;
        public static final int value30 = 23;
        public static final int value31 = 33;
        public static final int value32 = 21;
        public static final int value33 = 12;
        public static final int value34 = 13;
        public static final int value35 = 3;
        public static final int value36 = 28;
        public static final int value37 = 25;
    }
}
