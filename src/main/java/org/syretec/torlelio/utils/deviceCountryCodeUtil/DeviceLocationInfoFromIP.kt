/*
 * Holds nullable location and network fields for a device; any field may be absent.
 */
package org.syretec.torlelio.utils.deviceCountryCodeUtil

import androidx.annotation.Keep

@Keep
data class DeviceLocationInfoFromIP(
    val `as`: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val isp: String?,
    val lat: Double?,
    val lon: Double?,
    val org: String?,
    val query: String?,
    val region: String?,
    val regionName: String?,
    val status: String?,
    val timezone: String?,
    val zip: String?
)
