package app.blocker.prompts

/**
 * The screen that hosts a YouTube player; the player's callbacks carry it along.
 */
interface PlayerOwner

/**
 * The YouTube player fragment's [PlayerOwner].
 */
class PlayerHelper : PlayerOwner
