package utils

/**
 * Handed to DialogFeedSetUserNameViewModel when it is created; the dialog reads the signed-in
 * Firebase user through CommonUtils, so nothing is kept here.
 */
class FirebaseValueUtils
