package app.splashscreen

import app.subscription.SubscriptionManager

/**
 * Where the splash screen hands the subscription status it reads from the fetched user data.
 */
class UserDataStore(val dispatcher: SubscriptionManager)
