/*
 * Collects incoming gift records and turns their pending counts into sprites over time. Records
 * with the same resource id merge into one entry whose count grows. A single-thread scheduler runs
 * drain every 333 ms after 200 ms, and enqueue posts its work to the same thread. Each sprite
 * picks a random entry, a random frame path and a random prebuilt behavior from one of two pools
 * chosen by spriteMode. It then takes a capped number of units from that entry and goes to the
 * attached physics controller. The scheduler stops on ON_DESTROY when the context is a
 * LifecycleOwner.
 */
package tv.quasalia.widget.gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.content.Context
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import tv.quasalia.service.data.L1Gift
import tv.quasalia.util.GiftResourceManager

/**
 * 같은 Resource 에 대해서는 1개의 아이템으로 관리되고 count 만 변경된다.
 * 따라서 drawing 될때 적절한 count 값을 남기고 개수를 줄인다.
 */
class L1GiftQueue(context: Context, giftObjectPool: GiftSpritePool) : LifecycleObserver {

    private val giftSpritePool: GiftSpritePool
    /**
     * Maps resource id to that entry's position in gifts, and must be shifted whenever an entry is
     * removed.
     */
    private val indexByGiftId: MutableMap<Int, Int> = HashMap()
    private val gifts: MutableList<L1Gift> = ArrayList()
    private val scheduler: ScheduledExecutorService
    private val resourceManager by lazy {
        GiftResourceManager.getInstance(context)
    }
    private val random: Random
    /**
     * Sum of the counts still waiting in gifts; takeSprite relies on a positive value meaning
     * gifts is not empty.
     */
    private var pendingCount: Int
    private var throttled: Boolean = false

    private val primarySprites: MutableList<GiftBehaviorFactory.BuiltSprite> = mutableListOf()
    private val secondarySprites: MutableList<GiftBehaviorFactory.BuiltSprite> = mutableListOf()

    private var physicsController: PhysicsController? = null
    private var spriteMode: Int = 1

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        this.random = Random()
        this.pendingCount = 0
        this.giftSpritePool = giftObjectPool
        this.scheduler = Executors.newSingleThreadScheduledExecutor()
        this.scheduler.scheduleAtFixedRate({ this.drain() }, 200, 333, TimeUnit.MILLISECONDS)

        val factory = GiftBehaviorFactory()

        // Builds 50 behaviors for each pool once; takeSprite reuses them at random.
        for (i in 0..49) {
            primarySprites.add(factory.build(giftSpritePool.obtain(null, true), 800))
            secondarySprites.add(factory.build(giftSpritePool.obtain(null, false), 800))
        }
    }

    /**
     * @return GiftSprite object, or null when nothing is pending
     */
    @Synchronized
    fun takeSprite(): GiftSprite? {

        // Unthrottled, 1 + pendingCount / 250 capped at 7, so 600 pending gives 3 and 2000 gives
        // 7; throttled always gives 7.
        val maxItems = Math.min(7, if (throttled) 7
        else 1 + pendingCount / 250)

        if (pendingCount > 0) {
            //random_pick
            val pos = random.nextInt(gifts.size)
            val selected = gifts[pos]

            var cap: String? = null
            val capFrames = selected.resource.pathSprites

            // With no frame paths, cap stays null and getBitmap receives null.
            capFrames?.let {
                val capSize = capFrames.size
                val capFrameIndex = random.nextInt(capSize)

                cap = capFrames[capFrameIndex]
            }

            val bm = resourceManager.getBitmap(cap)

            val selectedSprite = giftSpritePool.obtain()
            selectedSprite.setScale(2.0f)
            selectedSprite.setBitmap(bm)

            // 선물 모드에 따라서 Sprite의 동작 변화가 가능
            if (spriteMode == 1) {
                selectedSprite.setBehavior(primarySprites[random.nextInt(primarySprites.size)])
            } else {
                selectedSprite.setBehavior(secondarySprites[random.nextInt(secondarySprites.size)])
            }

            // Sprite 한번에 처리할수 있는 Resource의 Count 최대는 정해져 있음.
            val c = Math.min(maxItems, selected.count)
            selectedSprite.setCount(c)

            // L1Gift(GiftResource)에 일정량 빠쳐나감(Sprite 한번에 처리할수 있는 Resource의 Count가 정해져 있음)
            selected.subCount(c)
            pendingCount -= c

            // all items are displayed, remove it from showcase
            if (selected.count <= 0) {
                gifts.removeAt(pos)
                indexByGiftId.remove(selected.resource.id)
                // keep stored indices in line with the shifted list
                for (entry in indexByGiftId.entries) {
                    if (entry.value > pos) {
                        entry.setValue(entry.value - 1)
                    }
                }
            }
            return selectedSprite
        }
        return null
    }

    fun setPhysicsController(controller: PhysicsController) {
        physicsController = controller
    }

    // L1Gift(GiftResource)를 대기열에 추가
    fun enqueue(l1Gift: L1Gift) {
        // After shutdown, new gifts are dropped silently.
        if (!scheduler.isShutdown) {
            scheduler.submit {
                // Runs on the scheduler thread rather than under this object's lock.
                if (!indexByGiftId.containsKey(l1Gift.resource.id)) {
                    // new item
                    val index = gifts.size
                    gifts.add(l1Gift)
                    indexByGiftId[l1Gift.resource.id] = index
                } else {
                    // 이미 추가되어 있는 리소스이면 카운터 증가
                    val index = indexByGiftId[l1Gift.resource.id]
                    // The incoming record is not stored; only its count is added to the existing
                    // entry.
                    index?.let { gifts[index].addCount(l1Gift.count) }
                }
                pendingCount += l1Gift.count
            }
        }
    }

    @Synchronized
    fun setThrottled(throttled: Boolean) {
        this.throttled = throttled
    }

    // L1Gift(GiftResource)를 GiftSprite으로 만들기
    private fun drain() {
        // For example, 35 pending gives 350 / 100 + 2 = 5 sprites this pass, and 100 or more
        // pending caps at 10.
        val maxDraw = Math.min(10, pendingCount * 10 / 100 + 2)
        for (i in 0 until maxDraw) {
            // Stops as soon as nothing is pending; the controller check comes after takeSprite, so
            // that pass's units are already subtracted.
            val selectedSprite = takeSprite() ?: return
            // stop when no physics controller is attached
            if (physicsController == null) return

            // add sprite to physics controller
            physicsController?.addGift(selectedSprite)
        }
    }

    /* lifecycle observer interested events */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Also stops the periodic drain.
        if (!scheduler.isShutdown) {
            scheduler.shutdown()
        }
    }

    /**
     * 1 selects the primary behavior pool, and any other value selects the secondary pool.
     */
    fun setSpriteMode(mode: Int) {
        spriteMode = mode
    }

    companion object
}
