/*
 * Groups category names as String constants on an interface, so any class implementing or
 * importing it can use them. Each value comes from StringDecoder.decode at run time, so none is a
 * compile-time constant. References are not inlined into other classes, and the first access to
 * any field initializes the interface and runs every decode call in declaration order. The fields
 * also cannot be used as switch case labels.
 */
package com.xm.ark.privacyAgreement.bean;

import com.quavafen.callshow.StringDecoder;

public interface PrivacyCategory {

    /**
     * If any decode call here throws, interface initialization fails with
     * ExceptionInInitializerError. Every later access to any field in this interface then throws
     * NoClassDefFoundError.
     */
    public static final String BATTERY = StringDecoder.decode("");

    /**
     * Compare a category against these fields with equals, because a string built at run time is
     * not guaranteed to be the same instance as an equal literal.
     */
    public static final String BIG_WORD = StringDecoder.decode("");

    public static final String BILL = StringDecoder.decode("");

    public static final String BROWSER = StringDecoder.decode("");

    public static final String BUSINESS = StringDecoder.decode("");

    public static final String CALENDAR = StringDecoder.decode("");

    public static final String CALLSHOW = StringDecoder.decode("");

    public static final String CAMERA = StringDecoder.decode("");

    public static final String CAR = StringDecoder.decode("");

    public static final String CHARACTER = StringDecoder.decode("");

    public static final String CHARGE = StringDecoder.decode("");

    public static final String CLEAN = StringDecoder.decode("");

    public static final String CLEAN_GAME = StringDecoder.decode("");

    public static final String CLEAN_OVERSEAS = StringDecoder.decode("");

    public static final String CULTIVATE = StringDecoder.decode("");

    public static final String EC = StringDecoder.decode("");

    public static final String EMULATOR = StringDecoder.decode("");

    public static final String FIND = StringDecoder.decode("");

    public static final String GAME_2048 = StringDecoder.decode("");

    public static final String GAME_BOX = StringDecoder.decode("");

    public static final String IDIOM = StringDecoder.decode("");

    public static final String INPUT = StringDecoder.decode("");

    public static final String INTEGRAL_WALL = StringDecoder.decode("");

    public static final String KOI = StringDecoder.decode("");

    public static final String LAIDIANSHAN = StringDecoder.decode("");

    public static final String LIGHT_HEALTH = StringDecoder.decode("");

    public static final String LINK = StringDecoder.decode("");

    public static final String LUCKY_MONEY = StringDecoder.decode("");

    public static final String MAGNIFIER = StringDecoder.decode("");

    public static final String MAP = StringDecoder.decode("");

    public static final String MONOPOLY = StringDecoder.decode("");

    public static final String ORCHARD = StringDecoder.decode("");

    public static final String OTHER = StringDecoder.decode("");

    public static final String PLACE = StringDecoder.decode("");

    public static final String PLINKO = StringDecoder.decode("");

    public static final String RING = StringDecoder.decode("");

    public static final String ROGUELIKE = StringDecoder.decode("");

    public static final String ROLE_PLAY = StringDecoder.decode("");

    public static final String SHORT_VIDEO = StringDecoder.decode("");

    public static final String SIMULATION = StringDecoder.decode("");

    public static final String SLOT = StringDecoder.decode("");

    public static final String SLOT_OVERSEAS = StringDecoder.decode("");

    public static final String SONG = StringDecoder.decode("");

    public static final String SPELLING = StringDecoder.decode("");

    public static final String STEP = StringDecoder.decode("");

    public static final String SYNTHETIC = StringDecoder.decode("");

    public static final String TEST = StringDecoder.decode("");

    public static final String TOWER_DEFENSE = StringDecoder.decode("");

    public static final String TRAFFIC = StringDecoder.decode("");

    public static final String VIDEO_EDITOR = StringDecoder.decode("");

    public static final String WALLPAPER = StringDecoder.decode("");

    public static final String WEATHER = StringDecoder.decode("");

    public static final String WIFI = StringDecoder.decode("");

    public static final String WORD = StringDecoder.decode("");

    public static final String XILIANG_GAME = StringDecoder.decode("");

    /**
     * A new category needs one more field and adds one more decode call to initialization. No
     * field's value depends on another, so existing fields stay unaffected.
     */
    public static final String XIUXIAN = StringDecoder.decode("");
}
