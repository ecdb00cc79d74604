/*
 * Declares the backend routes as suspend functions that Retrofit turns into HTTP calls, so each
 * one runs inside a coroutine, as ForceSwitchOffCoroutine does through
 * TorleLioApiCalls.getApiService(). Several request and result types are shared between routes, so
 * changing one of those types changes every route that uses it. Apart from setUserNameOfUid, which
 * adds an Authorization header, each call sends one body object and gets one typed result.
 * getPornAddiction takes no body and returns its value directly, so for it an HTTP error also
 * throws.
 */
package belderel

import network.ApiResponse
import org.syretec.torlelio.features.accessibilityService.data.AccessibilityEmailParams
import org.syretec.torlelio.features.accessibilityService.data.AccessibilityEmailResponse
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SendBlockListUserReportParam
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SendBlockListUserReportResponse
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SetSwitchApiParam
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SetSwitchApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewSetWordActionParams
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.SetWordPageItemApiResponse
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetStreakApiData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.GetStreakResponse
import org.syretec.torlelio.features.streakInfo.goalSetting.data.ResetStreakApiData
import org.syretec.torlelio.features.streakInfo.goalSetting.data.ResetStreakResponse
import org.syretec.torlelio.features.streakInfo.goalSetting.data.UpdateGoalStatusResponse
import org.syretec.torlelio.features.streakInfo.setGoalPage.data.SetUserGoalListData
import org.syretec.torlelio.features.switchPage.data.RemovePartnerApiParam
import org.syretec.torlelio.features.switchPage.data.RemovePartnerApiResponse
import org.syretec.torlelio.features.updatePassword.data.UpdatePasswordParam
import org.syretec.torlelio.features.updatePassword.data.UpdatePasswordResponse
import org.syretec.torlelio.model.CoinHistoryParams
import org.syretec.torlelio.model.CreateStripeCustomerPortalNewParam
import org.syretec.torlelio.model.CreateVerificationSessionAndroidParamsNew
import org.syretec.torlelio.model.CreateVerificationSessionData
import org.syretec.torlelio.model.CreateVerificationSessionParam
import org.syretec.torlelio.model.DailyReportsParam
import org.syretec.torlelio.model.DailyReportsResponse
import org.syretec.torlelio.model.DeleteUserAccountFirebaseParam
import org.syretec.torlelio.model.ForceSwitchOffParam
import org.syretec.torlelio.model.SetUserInformationParam
import org.syretec.torlelio.model.GetAndroidUserApiParam
import org.syretec.torlelio.model.GetAuthenticationKeyData
import org.syretec.torlelio.model.GetAuthenticationKeyParam
import org.syretec.torlelio.model.GetTorlelioYoutubePlaylistVideosParams
import org.syretec.torlelio.model.GetUserNameOfUidParam
import org.syretec.torlelio.model.GetYoutubePlaylistVideosModels
import org.syretec.torlelio.model.PushPaymentDataRequestParamNew
import org.syretec.torlelio.model.PushPaymentDataSuccessStatusNew
import org.syretec.torlelio.model.RemoveSyncRequestOfUserParams
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData
import org.syretec.torlelio.model.SendTorlelioGeneralEmailParam
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidParam
import org.syretec.torlelio.model.SetAccountabilityPartnerAndroidResponse
import org.syretec.torlelio.model.SetGooglePurchaseCancelData
import org.syretec.torlelio.model.SetGooglePurchaseCancelParams
import org.syretec.torlelio.model.SetUserNameOfUidNewParam
import org.syretec.torlelio.model.SetUserNameParam
import org.syretec.torlelio.model.SetUserNameResponse
import org.syretec.torlelio.model.SetVerificationLinkParameterTrueParam
import org.syretec.torlelio.model.SyncLinkDataOwnBuddyFlow
import org.syretec.torlelio.model.SyncRequestParams
import org.syretec.torlelio.model.SyncRequestResponse
import org.syretec.torlelio.model.TorleLioUserData
import org.syretec.torlelio.model.UserNameUidData
import org.syretec.torlelio.model.getPurchaseHistoryOfUserData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's backend. Every route is a POST named after its method, with the request as a JSON body;
 * the base URL comes from network.BackendClient. Methods returning Response or ApiResponse report
 * HTTP failures through it; only a failed connection or an unreadable body throws.
 */
interface TorleLioApiService {

    // ── User and account ──────────────────────────────────────────────────

    @POST("getUser")
    suspend fun getUser(@Body params: GetAndroidUserApiParam): Response<TorleLioUserData>

    /**
     * The result type SetGooglePurchaseCancelData is also returned by both purchase-cancel routes,
     * createStripeCustomerPortal and removeSyncRequest.
     */
    @POST("deleteUserAccount")
    suspend fun deleteUserAccount(@Body params: DeleteUserAccountFirebaseParam): Response<SetGooglePurchaseCancelData>

    /**
     * With a Response wrapper, a refused switch change arrives as a non-success code to check, not
     * as an exception.
     */
    @POST("setSwitch")
    suspend fun setSwitch(@Body params: SetSwitchApiParam): Response<SetSwitchApiResponse>

    /**
     * Response<Unit> keeps no body, so callers can only tell success from the status code.
     */
    @POST("setUserInformation")
    suspend fun setUserInformation(@Body params: SetUserInformationParam): Response<Unit>

    /**
     * ForceSwitchOffCoroutine sends a ForceSwitchOffParam built with its no-argument constructor;
     * it only logs exceptions and does not read the returned Response.
     */
    @POST("forceSwitchOff")
    suspend fun forceSwitchOff(@Body params: ForceSwitchOffParam): Response<Unit>

    /**
     * The body is a CoinHistoryParams, a type no other route here takes, and the result is a
     * status only.
     */
    @POST("migrateAccountabilityPartner")
    suspend fun migrateAccountabilityPartner(@Body params: CoinHistoryParams): Response<Unit>

    /**
     * Unlike the Response routes above, the result comes wrapped in network.ApiResponse, so
     * callers branch on that wrapper.
     */
    @POST("updatePassword")
    suspend fun updatePassword(@Body params: UpdatePasswordParam): ApiResponse<UpdatePasswordResponse>

    /**
     * GetAuthenticationKeyParam is also the body of getTimeDelayLinks.
     */
    @POST("getAuthenticationKey")
    suspend fun getAuthenticationKey(@Body params: GetAuthenticationKeyParam): Response<GetAuthenticationKeyData>

    /**
     * GetUserNameOfUidParam is also the body of getPurchaseHistory, and UserNameUidData is also
     * the result of setUserNameOfUid.
     */
    @POST("getUserNameOfUid")
    suspend fun getUserNameOfUid(@Body params: GetUserNameOfUidParam): Response<UserNameUidData>

    /** token is the Firebase ID token, sent as the Authorization header. */
    @POST("setUserNameOfUid")
    suspend fun setUserNameOfUid(
        @Header("Authorization") token: String,
        @Body params: SetUserNameOfUidNewParam
    ): ApiResponse<UserNameUidData>

    /**
     * Sends no Authorization header, unlike setUserNameOfUid, and returns a Response rather than
     * an ApiResponse.
     */
    @POST("setUserName")
    suspend fun setUserName(@Body params: SetUserNameParam): Response<SetUserNameResponse>

    // ── Purchases ─────────────────────────────────────────────────────────

    @POST("setGooglePurchaseCancel")
    suspend fun setGooglePurchaseCancel(@Body params: SetGooglePurchaseCancelParams): Response<SetGooglePurchaseCancelData>

    /**
     * Takes the same body type as setGooglePurchaseCancel but goes to a different route and
     * returns an ApiResponse, so callers handle the two results differently.
     */
    @POST("cancelGooglePurchase")
    suspend fun cancelGooglePurchase(@Body params: SetGooglePurchaseCancelParams): ApiResponse<SetGooglePurchaseCancelData>

    @POST("pushPaymentData")
    suspend fun pushPaymentData(@Body params: PushPaymentDataRequestParamNew): ApiResponse<PushPaymentDataSuccessStatusNew>

    /** On success, message holds the portal URL. */
    @POST("createStripeCustomerPortal")
    suspend fun createStripeCustomerPortal(@Body params: CreateStripeCustomerPortalNewParam): Response<SetGooglePurchaseCancelData>

    /**
     * Reuses the user-name lookup's parameter type as its body.
     */
    @POST("getPurchaseHistory")
    suspend fun getPurchaseHistory(@Body params: GetUserNameOfUidParam): ApiResponse<getPurchaseHistoryOfUserData>

    // ── Accountability partner and requests ───────────────────────────────

    @POST("createVerificationSession")
    suspend fun createVerificationSession(@Body params: CreateVerificationSessionParam): Response<CreateVerificationSessionData>

    /**
     * addRequest and addPartner share the result type SetAccountabilityPartnerAndroidResponse but
     * take different bodies.
     */
    @POST("addRequest")
    suspend fun addRequest(@Body params: CreateVerificationSessionAndroidParamsNew): ApiResponse<SetAccountabilityPartnerAndroidResponse>

    /**
     * SetAccountabilityPartnerAndroidParam is also the body of the check and remove routes below.
     */
    @POST("addPartner")
    suspend fun addPartner(@Body params: SetAccountabilityPartnerAndroidParam): ApiResponse<SetAccountabilityPartnerAndroidResponse>

    /**
     * Its result type is the same one that sendGeneralEmail returns.
     */
    @POST("checkAccountabilityPartnerRequest")
    suspend fun checkAccountabilityPartnerRequest(@Body params: SetAccountabilityPartnerAndroidParam): Response<SendTorlelioGeneralEmailData>

    /**
     * Returns a plain Response, while addPartner, with the same body type, returns an ApiResponse.
     */
    @POST("removeAccountabilityPartner")
    suspend fun removeAccountabilityPartner(@Body params: SetAccountabilityPartnerAndroidParam): Response<SetAccountabilityPartnerAndroidResponse>

    /**
     * A separate route from removeAccountabilityPartner, with its own parameter and result types.
     */
    @POST("removePartner")
    suspend fun removePartner(@Body params: RemovePartnerApiParam): Response<RemovePartnerApiResponse>

    @POST("removeSyncRequest")
    suspend fun removeSyncRequest(@Body params: RemoveSyncRequestOfUserParams): ApiResponse<SetGooglePurchaseCancelData>

    /**
     * syncRequests returns a Response, while removeSyncRequest returns an ApiResponse.
     */
    @POST("syncRequests")
    suspend fun syncRequests(@Body params: SyncRequestParams): Response<SyncRequestResponse>

    @POST("getTimeDelayLinks")
    suspend fun getTimeDelayLinks(@Body params: GetAuthenticationKeyParam): Response<SyncLinkDataOwnBuddyFlow>

    /**
     * This route and setVerificationLinkParameterTrue take the same body type and differ only in
     * route, so calling the wrong one still compiles.
     */
    @POST("setTimeDelayLinksParameterTrue")
    suspend fun setTimeDelayLinksParameterTrue(@Body params: SetVerificationLinkParameterTrueParam): Response<Unit>

    @POST("setVerificationLinkParameterTrue")
    suspend fun setVerificationLinkParameterTrue(@Body params: SetVerificationLinkParameterTrueParam): Response<Unit>

    // ── Reports and e-mails ───────────────────────────────────────────────

    @POST("getDailyReports")
    suspend fun getDailyReports(@Body params: DailyReportsParam): Response<DailyReportsResponse>

    /**
     * Takes the block-list report types from the main switches page, not the DailyReportsParam
     * that getDailyReports uses.
     */
    @POST("sendDailyReport")
    suspend fun sendDailyReport(@Body params: SendBlockListUserReportParam): ApiResponse<SendBlockListUserReportResponse>

    @POST("sendGeneralEmail")
    suspend fun sendGeneralEmail(@Body params: SendTorlelioGeneralEmailParam): ApiResponse<SendTorlelioGeneralEmailData>

    /**
     * Returns a Response, unlike sendGeneralEmail, which returns an ApiResponse.
     */
    @POST("sendAccessibilityEmail")
    suspend fun sendAccessibilityEmail(@Body params: AccessibilityEmailParams): Response<AccessibilityEmailResponse>

    // ── Block lists ───────────────────────────────────────────────────────

    @POST("getWordAction")
    suspend fun getWordAction(@Body params: NewSetWordActionParams): Response<NewGetWordActionApiResponse>

    /**
     * getWordAction and setWordAction take the same NewSetWordActionParams body and differ only in
     * route and result type.
     */
    @POST("setWordAction")
    suspend fun setWordAction(@Body params: NewSetWordActionParams): Response<SetWordPageItemApiResponse>

    // ── Streaks and goals ─────────────────────────────────────────────────

    @POST("getStreak")
    suspend fun getStreak(@Body params: GetStreakApiData): Response<GetStreakResponse>

    @POST("resetStreak")
    suspend fun resetStreak(@Body data: ResetStreakApiData): Response<ResetStreakResponse>

    /**
     * Returns an ApiResponse, while the other streak routes return a Response.
     */
    @POST("setNewGoal")
    suspend fun setNewGoal(@Body params: SetUserGoalListData): ApiResponse<UpdateGoalStatusResponse>

    // ── Content ───────────────────────────────────────────────────────────

    @POST("getYoutubePlaylistVideos")
    suspend fun getYoutubePlaylistVideos(@Body params: GetTorlelioYoutubePlaylistVideosParams): Response<GetYoutubePlaylistVideosModels>

    /** The URL of the porn addiction test page, as a JSON string. */
    @POST("getPornAddiction")
    suspend fun getPornAddiction(): String
}
