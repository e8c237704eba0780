/*
 * Smooths the boxes of tracked faces across frames and removes boxes that overlap one another too
 * much. Each call to updateFaceInfo pushes the newest box for each trackingId onto that id's
 * history, newest first. An id that has not been seen before can take over the history of an older
 * box it overlaps strongly. Ids that are not seen in a frame are aged out after a run of misses.
 * getSmoothedLocation reads the same two maps and trims each history as it averages it, so the two
 * methods share state and are meant to be called in turn on one thread.
 */
package tv.quasalia.media.gpu

import android.graphics.RectF
import java.util.LinkedList
import kotlin.math.abs

class FaceMovementSmoother {

    /**
     * The count goes back to 0 whenever the id appears in a frame. The keys of this map decide
     * which ids updateFaceInfo treats as already known.
     */
    private val currentFaceIds = mutableMapOf<Int, Int>() // 顔DB-> 削除された連続回数
    private val faceHistory = mutableMapOf<Int, LinkedList<FaceInfo>>() // 顔DB-> 位置情報の履歴（新しい順）

    // カメラに写っている顔が移動する際など、その顔を括る矩形のガタツキを抑制します
    fun getSmoothedLocation(): List<FaceInfo> {
        // A history with only one entry gives null and is dropped, so a face is returned only from
        // its second recorded frame onward.
        val smoothedBoundaries = faceHistory.mapNotNull { smoothBoundary(it.value)?.let { faceBoundary -> it.key to faceBoundary } }.toMap() // 顔DB-> 補完後位置情報

        val filteredBoundaries = mutableMapOf<Int, FaceInfo>() // 顔DB-> 補完後位置情報
        // Boxes are visited in ascending trackingId order, so when two boxes overlap, the one with
        // the lower id is kept.
        smoothedBoundaries.toList().sortedBy { it.second.trackingId }.forEach {
            // A box is skipped if its overlap with any box already kept is more than half of its
            // own area.
            if (filteredBoundaries.map { face -> face.value.boundary }.none { boundary -> intersectionArea(boundary, it.second.boundary) > it.second.boundary.width() * it.second.boundary.height() * 0.5f }) {
                filteredBoundaries[it.first] = it.second
            }
        }
        // trackingIdの降順で返す
        return filteredBoundaries.values.sortedByDescending { it.trackingId }
    }

    /**
     * Gives 0 when the rectangles are disjoint or only share an edge.
     */
    private fun intersectionArea(rect1: RectF, rect2: RectF): Float {
        val intersectionLeft = maxOf(rect1.left, rect2.left)
        val intersectionRight = minOf(rect1.right, rect2.right)
        val intersectionTop = maxOf(rect1.top, rect2.top)
        val intersectionBottom = minOf(rect1.bottom, rect2.bottom)
        val intersectionWidth = intersectionRight - intersectionLeft
        val intersectionHeight = intersectionBottom - intersectionTop
        return if (intersectionWidth > 0 && intersectionHeight > 0) {
            intersectionWidth * intersectionHeight
        } else {
            0f
        }
    }

    /**
     * Trims the shared history to 4 entries in place. For example, if the older centers are 100,
     * 110 and 120 with weights 0.8, 0.4 and 0.2, the x center is (80+44+24)/1.4, which is about
     * 105.7. The result keeps the newest entry's rotation and trackingId.
     */
    private fun smoothBoundary(buffer: LinkedList<FaceInfo>): FaceInfo? {
        while (buffer.size > 4) {
            buffer.removeLast()
        }
        var totalWeight = 0.0f
        var sumLeft = 0.0f
        var sumTop = 0.0f
        var sumWidth = 0.0f
        var sumHeight = 0.0f
        var directionDiff = false
        val direction = buffer[0].rotation
        // 先頭以外の履歴を、向きが大きく変わるまで重み付きで平均する
        for ((i, v) in buffer.drop(1).withIndex()) {
            // Once one older entry's rotation differs by 20 or more, all later entries are
            // skipped, even if their rotation comes back close.
            if (!directionDiff && abs(v.rotation - direction) < 20) {
                sumLeft += WEIGHT[i] * v.boundary.centerX()
                sumTop += WEIGHT[i] * v.boundary.centerY()
                sumWidth += WEIGHT[i] * v.boundary.width()
                sumHeight += WEIGHT[i] * v.boundary.height()
                totalWeight += WEIGHT[i]
            } else {
                directionDiff = true
            }
        }

        return if (totalWeight > 0) {
            val centerX = sumLeft / totalWeight
            val centerY = sumTop / totalWeight
            // The averaged width and height are halved into half-extents around the averaged
            // center.
            val width = sumWidth / totalWeight / 2
            val height = sumHeight / totalWeight / 2
            val left = centerX - width
            val top = centerY - height
            val right = centerX + width
            val bottom = centerY + height
            FaceInfo(RectF(left, top, right, bottom), direction, buffer[0].trackingId)
        } else {
            null
        }
    }

    fun updateFaceInfo(faces: List<FaceInfo>) {
        for (faceInfo in faces) {
            if (!currentFaceIds.containsKey(faceInfo.trackingId)) {
                // The fold keeps the history whose newest box overlaps the new face the most. It
                // starts from (-1, 0), so if nothing overlaps, the area stays 0 and no history is
                // handed over.
                val replaceIndex = faceHistory.entries
                    .fold(Pair(-1, 0.0f)) { acc: Pair<Int, Float>, entry: Map.Entry<Int, LinkedList<FaceInfo>> ->
                        val area = intersectionArea(faceInfo.boundary, entry.value[0].boundary)
                        if (area > acc.second) Pair(entry.key, area) else acc
                    }
                // A handover needs overlap above 40% of the new box's area. For a 100x100 box,
                // that means more than 4000.
                if (replaceIndex.second > faceInfo.boundary.width() * 0.4f * faceInfo.boundary.height()) {
                    // The old id is removed from the miss counts so that the missing-face loop
                    // below does not age it.
                    currentFaceIds.remove(replaceIndex.first)
                    faceHistory[replaceIndex.first]?.let { faceHistory[faceInfo.trackingId] = it }
                    faceHistory.remove(replaceIndex.first)
                }
            }
            currentFaceIds[faceInfo.trackingId] = 0
            faceHistory[faceInfo.trackingId] = (faceHistory[faceInfo.trackingId] ?: LinkedList()).apply {
                // The newest entry goes to index 0, and smoothBoundary later drops anything past
                // four entries.
                add(0, faceInfo)
            }
        }

        val missingFaceIds = currentFaceIds.keys.filterNot { k -> faces.any { it.trackingId == k } }
        for (faceId in missingFaceIds) {
            val rc = (currentFaceIds[faceId] ?: 0) + 1
            // rc must exceed 6, so a face is removed on its seventh miss in a row.
            if (rc > REMOVE_FACE_LIMIT) {
                currentFaceIds.remove(faceId)
                faceHistory.remove(faceId)
            } else {
                currentFaceIds[faceId] = rc
            }
        }
    }

    companion object {
        /**
         * WEIGHT[i] applies to the (i+1)-th newest history entry, so the newest entry itself gets
         * no weight.
         */
        val WEIGHT = floatArrayOf(0.8f, 0.4f, 0.2f, 0.1f)
        const val REMOVE_FACE_LIMIT = 6 // この数だけ連続で顔が見つからない場合履歴から削除します
    }

}
