/*
 * Maps hexadecimal-named constants to the integer resource identifiers they stand for. There is
 * one holder class per resource type, plus a styleable attribute array with index constants into
 * it. Nothing here runs: every member is a static final field, and all but that array are int
 * constants set from literals, so Java copies their values into any class that reads them when
 * that class is compiled. Each int's decimal value equals the hex in its field name. The second
 * byte of that hex matches the holder: 04 attributes, 05 booleans, 06 colors, 07 dimensions, 08
 * drawables, 0b view ids, 0c integers, 0d interpolators, 0e layouts, 13 strings and 14 styles.
 */
package unnamed;

/**
 * Integer constants for the app's resource identifiers, grouped by resource
 * type. Field names carry the identifier in hexadecimal.
 */
public final class ResourceConstants {

    /**
     * Attribute resource identifiers.
     */
    public static final class AttrIds {
        /**
         * Worked check of the naming rule: 0x7f040449 is 0x7f000000 (2130706432) plus 0x040000
         * (262144) plus 0x0449 (1097), which gives 2130969673. Any field added or edited anywhere
         * in this class must keep name and value matching. No code derives one from the other, and
         * the compiler accepts any int literal, including one that repeats another field's value.
         */
        public static final int res7f040449 = 2130969673;
        /**
         * res7f040268 and res7f040269 sit apart from the 0x040440 to 0x040450 run, which the other
         * seventeen attribute fields fill with no gap. These two values are also entries 2 and 3
         * of StyleableIds.attrIds.
         */
        public static final int res7f040268 = 2130969192;
        public static final int res7f04044d = 2130969677;
        /**
         * This value, 2130969667, also appears as the last entry of StyleableIds.attrIds, at index
         * 4. A change here has to be made there as well, because that array holds its own literal
         * copy.
         */
        public static final int res7f040443 = 2130969667;
        public static final int res7f040444 = 2130969668;
        public static final int res7f040441 = 2130969665;
        public static final int res7f04044b = 2130969675;
        public static final int res7f040440 = 2130969664;
        public static final int res7f04044a = 2130969674;
        public static final int res7f040442 = 2130969666;
        public static final int res7f04044c = 2130969676;
        /**
         * Consecutive entries differ by exactly one in decimal too: res7f040268 is 2130969192 and
         * res7f040269 is 2130969193.
         */
        public static final int res7f040269 = 2130969193;
        public static final int res7f040448 = 2130969672;
        public static final int res7f040447 = 2130969671;
        public static final int res7f040445 = 2130969669;
        public static final int res7f04044e = 2130969678;
        public static final int res7f04044f = 2130969679;
        public static final int res7f040450 = 2130969680;
        /**
         * Fields are not declared in value order; 0x040446 lands last although it falls mid-run.
         * To check whether an identifier already has a field, search by its hex name instead of
         * its position in the class.
         */
        public static final int res7f040446 = 2130969670;
    }

    /**
     * Boolean resource identifiers.
     */
    public static final class BoolIds {
        /**
         * The only boolean identifier: 0x7f050000 is 2131034112, and adding entry 6 gives
         * 2131034118.
         */
        public static final int res7f050006 = 2131034118;
    }

    /**
     * Color resource identifiers.
     */
    public static final class ColorIds {
        /**
         * The seventeen color fields cover 0x060373 through 0x060383 with no gap and no repeat.
         * Worked value: 0x7f060000 is 2131099648, and 0x37e is 894, giving 2131100542.
         */
        public static final int res7f06037e = 2131100542;
        public static final int res7f060373 = 2131100531;
        public static final int res7f060382 = 2131100546;
        public static final int res7f060378 = 2131100536;
        public static final int res7f060379 = 2131100537;
        public static final int res7f060376 = 2131100534;
        public static final int res7f060380 = 2131100544;
        public static final int res7f060375 = 2131100533;
        public static final int res7f06037f = 2131100543;
        public static final int res7f060377 = 2131100535;
        public static final int res7f060381 = 2131100545;
        public static final int res7f060374 = 2131100532;
        public static final int res7f06037d = 2131100541;
        public static final int res7f06037c = 2131100540;
        public static final int res7f06037a = 2131100538;
        public static final int res7f060383 = 2131100547;
        /**
         * Last declared color; 0x37b is 891, so its value is 2131099648 plus 891, or 2131100539,
         * between res7f06037a and res7f06037c above.
         */
        public static final int res7f06037b = 2131100539;
    }

    /**
     * Dimension resource identifiers.
     */
    public static final class DimenIds {
        /**
         * The twenty dimension fields lie between 0x07050f and 0x070526 but leave 0x070513 through
         * 0x070516 without a field. Worked value: 0x7f070000 is 2131165184, and 0x51e is 1310,
         * giving 2131166494.
         */
        public static final int res7f07051e = 2131166494;
        public static final int res7f07050f = 2131166479;
        public static final int res7f070522 = 2131166498;
        public static final int res7f070518 = 2131166488;
        public static final int res7f070519 = 2131166489;
        public static final int res7f070512 = 2131166482;
        public static final int res7f070520 = 2131166496;
        public static final int res7f070511 = 2131166481;
        public static final int res7f07051f = 2131166495;
        public static final int res7f070526 = 2131166502;
        public static final int res7f070517 = 2131166487;
        public static final int res7f070521 = 2131166497;
        public static final int res7f070510 = 2131166480;
        public static final int res7f07051d = 2131166493;
        public static final int res7f07051c = 2131166492;
        public static final int res7f07051a = 2131166490;
        public static final int res7f070523 = 2131166499;
        public static final int res7f070524 = 2131166500;
        public static final int res7f070525 = 2131166501;
        /**
         * Last declared dimension; 0x51b is 1307, so its value is 2131165184 plus 1307, or
         * 2131166491.
         */
        public static final int res7f07051b = 2131166491;
    }

    /**
     * Drawable resource identifiers.
     */
    public static final class DrawableIds {
        /**
         * The largest holder; its values spread from 0x08022b to 0x08046f with many gaps and in no
         * sorted order. Worked value: 0x7f080000 is 2131230720, and 0x33f is 831, giving
         * 2131231551.
         */
        public static final int res7f08033f = 2131231551;
        public static final int res7f08028e = 2131231374;
        public static final int res7f0802a2 = 2131231394;
        /**
         * res7f08022b is the lowest drawable identifier here. Its neighbour res7f08022c is
         * declared much further down with 2131231276, one above this 2131231275.
         */
        public static final int res7f08022b = 2131231275;
        public static final int res7f0802e1 = 2131231457;
        public static final int res7f080319 = 2131231513;
        public static final int res7f08032e = 2131231534;
        public static final int res7f0802a3 = 2131231395;
        public static final int res7f080315 = 2131231509;
        public static final int res7f080300 = 2131231488;
        public static final int res7f08045b = 2131231835;
        public static final int res7f080463 = 2131231843;
        public static final int res7f0802db = 2131231451;
        public static final int res7f080325 = 2131231525;
        public static final int res7f0803d5 = 2131231701;
        public static final int res7f0802e9 = 2131231465;
        public static final int res7f0803d2 = 2131231698;
        public static final int res7f080353 = 2131231571;
        public static final int res7f08033c = 2131231548;
        public static final int res7f080334 = 2131231540;
        public static final int res7f080469 = 2131231849;
        public static final int res7f080318 = 2131231512;
        public static final int res7f0802d8 = 2131231448;
        public static final int res7f0802ef = 2131231471;
        public static final int res7f0802e0 = 2131231456;
        public static final int res7f0802f1 = 2131231473;
        public static final int res7f080292 = 2131231378;
        public static final int res7f080342 = 2131231554;
        public static final int res7f080348 = 2131231560;
        public static final int res7f080357 = 2131231575;
        public static final int res7f0802fd = 2131231485;
        public static final int res7f08033b = 2131231547;
        public static final int res7f0802c3 = 2131231427;
        public static final int res7f080341 = 2131231553;
        /**
         * res7f08046e and the later res7f08046f, 2131231854 and 2131231855, are the top of the
         * drawable range. 0x46e is 1134, and 2131230720 plus 1134 is 2131231854.
         */
        public static final int res7f08046e = 2131231854;
        public static final int res7f080321 = 2131231521;
        public static final int res7f080465 = 2131231845;
        public static final int res7f080336 = 2131231542;
        public static final int res7f080308 = 2131231496;
        public static final int res7f08045c = 2131231836;
        public static final int res7f08034c = 2131231564;
        public static final int res7f080323 = 2131231523;
        public static final int res7f080328 = 2131231528;
        public static final int res7f080288 = 2131231368;
        public static final int res7f0802a6 = 2131231398;
        public static final int res7f08034a = 2131231562;
        public static final int res7f0803db = 2131231707;
        public static final int res7f0802a5 = 2131231397;
        public static final int res7f08034f = 2131231567;
        public static final int res7f0802fa = 2131231482;
        public static final int res7f080459 = 2131231833;
        public static final int res7f08030f = 2131231503;
        public static final int res7f080307 = 2131231495;
        public static final int res7f080289 = 2131231369;
        public static final int res7f080263 = 2131231331;
        public static final int res7f080466 = 2131231846;
        public static final int res7f08031a = 2131231514;
        public static final int res7f0802f4 = 2131231476;
        public static final int res7f080306 = 2131231494;
        public static final int res7f080467 = 2131231847;
        public static final int res7f0802e6 = 2131231462;
        public static final int res7f080290 = 2131231376;
        public static final int res7f080324 = 2131231524;
        public static final int res7f08029b = 2131231387;
        public static final int res7f080354 = 2131231572;
        public static final int res7f080330 = 2131231536;
        public static final int res7f08032a = 2131231530;
        public static final int res7f08046b = 2131231851;
        /**
         * 0x24e is 590, so this value is 2131230720 plus 590, or 2131231310. It lies in the sparse
         * stretch between the lowest pair and the denser 0x080288 onward block.
         */
        public static final int res7f08024e = 2131231310;
        public static final int res7f080320 = 2131231520;
        public static final int res7f0802c5 = 2131231429;
        public static final int res7f080335 = 2131231541;
        public static final int res7f08028f = 2131231375;
        public static final int res7f080454 = 2131231828;
        public static final int res7f0802f8 = 2131231480;
        public static final int res7f08032d = 2131231533;
        public static final int res7f080347 = 2131231559;
        public static final int res7f0802e8 = 2131231464;
        public static final int res7f080296 = 2131231382;
        public static final int res7f080453 = 2131231827;
        public static final int res7f0802f3 = 2131231475;
        public static final int res7f080333 = 2131231539;
        public static final int res7f080356 = 2131231574;
        public static final int res7f0802dc = 2131231452;
        public static final int res7f0802c4 = 2131231428;
        public static final int res7f080313 = 2131231507;
        public static final int res7f08031d = 2131231517;
        public static final int res7f080299 = 2131231385;
        public static final int res7f0802fc = 2131231484;
        public static final int res7f08029c = 2131231388;
        public static final int res7f080350 = 2131231568;
        public static final int res7f0802f2 = 2131231474;
        public static final int res7f08032b = 2131231531;
        public static final int res7f080331 = 2131231537;
        public static final int res7f0802d5 = 2131231445;
        public static final int res7f080344 = 2131231556;
        public static final int res7f08045e = 2131231838;
        public static final int res7f0802ec = 2131231468;
        public static final int res7f0802d7 = 2131231447;
        public static final int res7f0802d6 = 2131231446;
        public static final int res7f080317 = 2131231511;
        public static final int res7f080355 = 2131231573;
        public static final int res7f080326 = 2131231526;
        public static final int res7f080327 = 2131231527;
        public static final int res7f0802e2 = 2131231458;
        public static final int res7f08045d = 2131231837;
        public static final int res7f0802e4 = 2131231460;
        public static final int res7f08030a = 2131231498;
        public static final int res7f08033a = 2131231546;
        public static final int res7f080264 = 2131231332;
        public static final int res7f080457 = 2131231831;
        public static final int res7f08031b = 2131231515;
        public static final int res7f08046c = 2131231852;
        public static final int res7f080340 = 2131231552;
        public static final int res7f0802e5 = 2131231461;
        public static final int res7f080304 = 2131231492;
        public static final int res7f08030e = 2131231502;
        public static final int res7f080345 = 2131231557;
        public static final int res7f08030d = 2131231501;
        public static final int res7f08032f = 2131231535;
        public static final int res7f08045f = 2131231839;
        public static final int res7f080455 = 2131231829;
        public static final int res7f080291 = 2131231377;
        public static final int res7f0802ff = 2131231487;
        public static final int res7f080338 = 2131231544;
        public static final int res7f08022c = 2131231276;
        public static final int res7f08030b = 2131231499;
        public static final int res7f0802f0 = 2131231472;
        public static final int res7f0802ed = 2131231469;
        public static final int res7f0802a7 = 2131231399;
        public static final int res7f0802e3 = 2131231459;
        public static final int res7f080316 = 2131231510;
        public static final int res7f080349 = 2131231561;
        public static final int res7f0802f9 = 2131231481;
        public static final int res7f08046f = 2131231855;
        public static final int res7f0802ea = 2131231466;
        public static final int res7f080461 = 2131231841;
        public static final int res7f08028d = 2131231373;
        public static final int res7f0802d9 = 2131231449;
        public static final int res7f080310 = 2131231504;
        public static final int res7f0802f7 = 2131231479;
        public static final int res7f080460 = 2131231840;
        public static final int res7f080337 = 2131231543;
        public static final int res7f080297 = 2131231383;
        public static final int res7f080464 = 2131231844;
        public static final int res7f080301 = 2131231489;
        public static final int res7f0802a0 = 2131231392;
        public static final int res7f08028c = 2131231372;
        public static final int res7f0803da = 2131231706;
        public static final int res7f08029e = 2131231390;
        public static final int res7f0802ee = 2131231470;
        public static final int res7f0802df = 2131231455;
        public static final int res7f080458 = 2131231832;
        public static final int res7f08028a = 2131231370;
        public static final int res7f080305 = 2131231493;
        public static final int res7f08029a = 2131231386;
        public static final int res7f08034d = 2131231565;
        public static final int res7f080312 = 2131231506;
        public static final int res7f0803d7 = 2131231703;
        public static final int res7f080311 = 2131231505;
        public static final int res7f0802f5 = 2131231477;
        public static final int res7f08033d = 2131231549;
        public static final int res7f08046d = 2131231853;
        public static final int res7f08031c = 2131231516;
        public static final int res7f0802c1 = 2131231425;
        public static final int res7f080303 = 2131231491;
        public static final int res7f0802dd = 2131231453;
        public static final int res7f08034b = 2131231563;
        public static final int res7f080298 = 2131231384;
        public static final int res7f0803d8 = 2131231704;
        public static final int res7f0802eb = 2131231467;
        public static final int res7f080343 = 2131231555;
        public static final int res7f080456 = 2131231830;
        public static final int res7f080293 = 2131231379;
        public static final int res7f08030c = 2131231500;
        public static final int res7f0802da = 2131231450;
        public static final int res7f080302 = 2131231490;
        public static final int res7f08029f = 2131231391;
        public static final int res7f0803d6 = 2131231702;
        public static final int res7f080462 = 2131231842;
        public static final int res7f0802c2 = 2131231426;
        public static final int res7f0802f6 = 2131231478;
        public static final int res7f080332 = 2131231538;
        public static final int res7f08029d = 2131231389;
        public static final int res7f08031f = 2131231519;
        public static final int res7f08045a = 2131231834;
        public static final int res7f080351 = 2131231569;
        public static final int res7f0802e7 = 2131231463;
        public static final int res7f08034e = 2131231566;
        public static final int res7f080314 = 2131231508;
        public static final int res7f080339 = 2131231545;
        public static final int res7f080294 = 2131231380;
        public static final int res7f0802fe = 2131231486;
        public static final int res7f080322 = 2131231522;
        public static final int res7f080468 = 2131231848;
        public static final int res7f080295 = 2131231381;
        public static final int res7f080346 = 2131231558;
        public static final int res7f08028b = 2131231371;
        public static final int res7f0802fb = 2131231483;
        public static final int res7f08031e = 2131231518;
        public static final int res7f0802c6 = 2131231430;
        public static final int res7f08046a = 2131231850;
        public static final int res7f080329 = 2131231529;
        public static final int res7f0802a4 = 2131231396;
        public static final int res7f0802a1 = 2131231393;
        public static final int res7f080352 = 2131231570;
        public static final int res7f08033e = 2131231550;
        public static final int res7f080452 = 2131231826;
        public static final int res7f08032c = 2131231532;
        public static final int res7f080309 = 2131231497;
        public static final int res7f0803dc = 2131231708;
        public static final int res7f0802de = 2131231454;
        /**
         * Last declared drawable: 0x3d9 is 985, and 2131230720 plus 985 gives 2131231705, matching
         * the name like every field above it.
         */
        public static final int res7f0803d9 = 2131231705;
    }

    /**
     * View id resource identifiers.
     */
    public static final class Ids {
        /**
         * View id fields fill 0x0b0546 through 0x0b0582 completely, sixty-one identifiers for
         * sixty-one fields, plus one outlier further below. Worked value: 0x7f0b0000 is
         * 2131427328, and 0x551 is 1361, giving 2131428689. The next entry, 0x552, gives
         * 2131428690.
         */
        public static final int res7f0b0551 = 2131428689;
        public static final int res7f0b0565 = 2131428709;
        public static final int res7f0b0546 = 2131428678;
        public static final int res7f0b057d = 2131428733;
        public static final int res7f0b0566 = 2131428710;
        public static final int res7f0b0577 = 2131428727;
        public static final int res7f0b0574 = 2131428724;
        public static final int res7f0b057c = 2131428732;
        public static final int res7f0b0555 = 2131428693;
        public static final int res7f0b056d = 2131428717;
        public static final int res7f0b054b = 2131428683;
        public static final int res7f0b0569 = 2131428713;
        public static final int res7f0b0568 = 2131428712;
        public static final int res7f0b054c = 2131428684;
        public static final int res7f0b0549 = 2131428681;
        /**
         * res7f0b0582 is the top of the contiguous view id run: 0x582 is 1410, and 2131427328 plus
         * 1410 is 2131428738.
         */
        public static final int res7f0b0582 = 2131428738;
        public static final int res7f0b0553 = 2131428691;
        public static final int res7f0b055e = 2131428702;
        public static final int res7f0b0548 = 2131428680;
        public static final int res7f0b056f = 2131428719;
        public static final int res7f0b0552 = 2131428690;
        public static final int res7f0b0559 = 2131428697;
        public static final int res7f0b0578 = 2131428728;
        public static final int res7f0b056e = 2131428718;
        public static final int res7f0b055c = 2131428700;
        public static final int res7f0b055f = 2131428703;
        public static final int res7f0b0571 = 2131428721;
        public static final int res7f0b0573 = 2131428723;
        public static final int res7f0b0572 = 2131428722;
        public static final int res7f0b057e = 2131428734;
        public static final int res7f0b0580 = 2131428736;
        public static final int res7f0b054a = 2131428682;
        public static final int res7f0b0581 = 2131428737;
        public static final int res7f0b0554 = 2131428692;
        /**
         * res7f0b0547 is one above the run's start res7f0b0546, so its value, 2131428679, is one
         * above 2131428678.
         */
        public static final int res7f0b0547 = 2131428679;
        public static final int res7f0b056a = 2131428714;
        public static final int res7f0b057f = 2131428735;
        public static final int res7f0b0550 = 2131428688;
        public static final int res7f0b0575 = 2131428725;
        public static final int res7f0b055a = 2131428698;
        public static final int res7f0b0563 = 2131428707;
        public static final int res7f0b054f = 2131428687;
        public static final int res7f0b0561 = 2131428705;
        public static final int res7f0b057b = 2131428731;
        public static final int res7f0b054d = 2131428685;
        public static final int res7f0b055d = 2131428701;
        public static final int res7f0b056b = 2131428715;
        public static final int res7f0b0579 = 2131428729;
        public static final int res7f0b055b = 2131428699;
        public static final int res7f0b0556 = 2131428694;
        public static final int res7f0b0576 = 2131428726;
        public static final int res7f0b0562 = 2131428706;
        public static final int res7f0b056c = 2131428716;
        public static final int res7f0b0560 = 2131428704;
        /**
         * The one view id outside the run: 0x945 is 2373, so its value is 2131427328 plus 2373, or
         * 2131429701.
         */
        public static final int res7f0b0945 = 2131429701;
        public static final int res7f0b0557 = 2131428695;
        public static final int res7f0b0558 = 2131428696;
        public static final int res7f0b054e = 2131428686;
        public static final int res7f0b0570 = 2131428720;
        public static final int res7f0b0567 = 2131428711;
        public static final int res7f0b0564 = 2131428708;
        /**
         * Last declared view id; 0x57a is 1402, giving 2131428730. Declaration order here, as
         * elsewhere, does not follow value order.
         */
        public static final int res7f0b057a = 2131428730;
    }

    /**
     * Integer resource identifiers.
     */
    public static final class IntegerIds {
        /**
         * Five integer identifiers fill 0x0c0055 to 0x0c0059 with no gap. 0x7f0c0000 is
         * 2131492864, so entry 0x55 (85) gives 2131492949.
         */
        public static final int res7f0c0055 = 2131492949;
        public static final int res7f0c0058 = 2131492952;
        public static final int res7f0c0057 = 2131492951;
        public static final int res7f0c0059 = 2131492953;
        /**
         * 0x56 is 86, one above the first entry, so the value is 2131492950. Declaration order
         * here jumps 55, 58, 57, 59, 56.
         */
        public static final int res7f0c0056 = 2131492950;
    }

    /**
     * Interpolator resource identifiers.
     */
    public static final class InterpolatorIds {
        /**
         * Two consecutive interpolator identifiers. 0x7f0d0000 is 2131558400, so entries 0x0e and
         * 0x0f give 2131558414 and 2131558415.
         */
        public static final int res7f0d000e = 2131558414;
        public static final int res7f0d000f = 2131558415;
    }

    /**
     * Layout resource identifiers.
     */
    public static final class LayoutIds {
        /**
         * Layout fields cover 0x0e01c7 through 0x0e01d5: fifteen identifiers for fifteen fields,
         * so the run has no gap. 0x7f0e0000 is 2131623936, and 0x1d2 is 466, giving 2131624402.
         */
        public static final int res7f0e01d2 = 2131624402;
        public static final int res7f0e01c7 = 2131624391;
        public static final int res7f0e01cc = 2131624396;
        public static final int res7f0e01cd = 2131624397;
        public static final int res7f0e01ca = 2131624394;
        public static final int res7f0e01d4 = 2131624404;
        public static final int res7f0e01c9 = 2131624393;
        public static final int res7f0e01d3 = 2131624403;
        public static final int res7f0e01cb = 2131624395;
        public static final int res7f0e01d5 = 2131624405;
        public static final int res7f0e01c8 = 2131624392;
        public static final int res7f0e01d1 = 2131624401;
        public static final int res7f0e01d0 = 2131624400;
        public static final int res7f0e01ce = 2131624398;
        /**
         * Last declared layout; 0x1cf is 463, so 2131623936 plus 463 gives 2131624399, the middle
         * of the run.
         */
        public static final int res7f0e01cf = 2131624399;
    }

    /**
     * String resource identifiers.
     */
    public static final class StringIds {
        /**
         * String fields fill 0x1303ec through 0x13040d, thirty-four identifiers with no gap, plus
         * one further down. 0x7f130000 is 2131951616, so 0x3f6 (1014) gives 2131952630.
         */
        public static final int res7f1303f6 = 2131952630;
        public static final int res7f13040a = 2131952650;
        /**
         * res7f1302f0 lies 0xfc (252) entries below the run's start at 0x3ec. The decimals show
         * the same gap: 2131952620 minus 2131952368 is 252.
         */
        public static final int res7f1302f0 = 2131952368;
        public static final int res7f13040b = 2131952651;
        public static final int res7f1303fa = 2131952634;
        public static final int res7f1303f0 = 2131952624;
        public static final int res7f13040d = 2131952653;
        public static final int res7f1303f1 = 2131952625;
        public static final int res7f1303ee = 2131952622;
        public static final int res7f1303f8 = 2131952632;
        public static final int res7f130403 = 2131952643;
        public static final int res7f1303ed = 2131952621;
        public static final int res7f1303f7 = 2131952631;
        public static final int res7f1303fe = 2131952638;
        public static final int res7f130401 = 2131952641;
        public static final int res7f130404 = 2131952644;
        public static final int res7f1303ef = 2131952623;
        public static final int res7f1303f9 = 2131952633;
        public static final int res7f1303ec = 2131952620;
        public static final int res7f1303f5 = 2131952629;
        public static final int res7f1303ff = 2131952639;
        public static final int res7f130408 = 2131952648;
        public static final int res7f1303f4 = 2131952628;
        public static final int res7f130406 = 2131952646;
        public static final int res7f1303f2 = 2131952626;
        public static final int res7f130402 = 2131952642;
        public static final int res7f130400 = 2131952640;
        public static final int res7f1303fb = 2131952635;
        public static final int res7f130407 = 2131952647;
        public static final int res7f130405 = 2131952645;
        public static final int res7f1303fc = 2131952636;
        public static final int res7f1303fd = 2131952637;
        public static final int res7f1303f3 = 2131952627;
        public static final int res7f13040c = 2131952652;
        /**
         * Last declared string; 0x409 is 1033, and 2131951616 plus 1033 is 2131952649.
         */
        public static final int res7f130409 = 2131952649;
    }

    /**
     * Style resource identifiers.
     */
    public static final class StyleIds {
        /**
         * Style identifiers form four separate runs: 0x1402a8 to 0x1402b0, 0x14033a to 0x14033d,
         * 0x1403b2 to 0x1403b3, and 0x14058d to 0x14058e. Every entry in those ranges has a field.
         * Worked value: 0x7f140000 is 2132017152, and 0x33a is 826, giving 2132017978.
         */
        public static final int res7f14033a = 2132017978;
        public static final int res7f1402a8 = 2132017832;
        public static final int res7f14058d = 2132018573;
        public static final int res7f1402ad = 2132017837;
        public static final int res7f1402ae = 2132017838;
        public static final int res7f1402ab = 2132017835;
        public static final int res7f14033d = 2132017981;
        public static final int res7f1402aa = 2132017834;
        public static final int res7f14033b = 2132017979;
        public static final int res7f1402ac = 2132017836;
        public static final int res7f14033c = 2132017980;
        public static final int res7f1402a9 = 2132017833;
        /**
         * 0x3b3 is 947, so this value is 2132017152 plus 947, or 2132018099. Its pair res7f1403b2
         * is one lower.
         */
        public static final int res7f1403b3 = 2132018099;
        public static final int res7f1403b2 = 2132018098;
        public static final int res7f1402af = 2132017839;
        public static final int res7f14058e = 2132018574;
        /**
         * Last declared style; 0x2b0 is 688, giving 2132017840, the top of the first run.
         */
        public static final int res7f1402b0 = 2132017840;
    }

    /**
     * A styleable attribute set and the indexes of its entries.
     */
    public static final class StyleableIds {
        /**
         * Each index names a position in attrIds below, not an identifier. indexRes7f040443 is 4
         * because attrIds[4] is 2130969667, the value of AttrIds.res7f040443. Code reading values
         * by these indexes gets the wrong entry if the array is reordered without renumbering
         * them.
         */
        public static final int indexRes7f040443 = 4;
        /**
         * attrIds[2] is 2130969192, which equals AttrIds.res7f040268, so the index is 2. Likewise
         * indexRes7f040269 below is 3 for 2130969193.
         */
        public static final int indexRes7f040268 = 2;
        /**
         * indexMinHeight and indexMinWidth point at attrIds[1] and attrIds[0]. These are 16843072
         * and 16843071, the only two entries below 0x7f000000, so neither has a field in AttrIds.
         */
        public static final int indexMinHeight = 1;
        public static final int indexRes7f040269 = 3;
        public static final int indexMinWidth = 0;
        /**
         * The five entries are in ascending numeric order, and the five index constants above map
         * one to one onto positions 0 through 4. Any insertion before the end shifts the positions
         * that later index constants name. Unlike the int fields, this array is not a compile-time
         * constant, so readers see its contents at run time.
         */
        public static final int[] attrIds = {
            16843071,
            16843072,
            2130969192,
            2130969193,
            2130969667,
        };
    }
}
