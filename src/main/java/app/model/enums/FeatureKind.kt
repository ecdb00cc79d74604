/*
 * Lists the app's feature kinds, such as blocking, coaching, journal and streak, plus a NONE
 * constant; the entries hold no data beyond their names and declaration order.
 */
package app.model.enums

enum class FeatureKind {
    NONE,
    APP_UPDATE,
    ACTIVITY_SCHEDULING,
    GOAL_SETTING,
    COIN_GIVEAWAY,
    PODCAST,
    PORN_ADDICTION_TEST,
    NOTIFICATION,
    TORLELIO_GOLD,
    COMMUNITY,
    BLOCKING,
    BLOCK_ITEM,
    PREMIUM,
    REBOOT_NOW,
    LEARNING,
    COACHING,
    JOURNAL,
    STREAK,
    BLOCK_ME,
    FAQ,
    SUPPORT,
    SETTINGS,
    COIN_DASHBOARD,
    IN_APP_BROWSER_BLOCKING,
    COURSE_DETAIL,
    GROUP_THERAPY,
    PAT_HISTORY
}
