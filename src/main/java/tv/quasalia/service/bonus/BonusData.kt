/*
 * Marker type for bonus payloads that must be passable through Android Parcelable bundles.
 */
package tv.quasalia.service.bonus

import android.os.Parcelable

interface BonusData : Parcelable
