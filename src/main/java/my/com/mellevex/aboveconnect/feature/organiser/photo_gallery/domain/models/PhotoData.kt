/*
 * Holds one photo's payload, which Gson writes under the file_data key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.models

import com.google.gson.annotations.SerializedName

data class PhotoData(
    @SerializedName("file_data") val fileData: String = ""
)
