package tv.quasalia.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as transformMap

/**
 * LiveData→LiveDataの変換に使う拡張関数。
 * func(LiveDataの値)の戻り値をLiveDataにして返す。
 *
 */
infix fun <X, Y> LiveData<X>.map(func: (X) -> Y): LiveData<Y> = transformMap(func)

/**
 * LiveDataを監視してnullを除外したらLiveDataにして返してくれる。
 * 任意のLiveDataから内容を取得するLiveDataがnull許容で処理を面倒にしてたりする時に便利。
 * @return LiveData<X>
 */
fun <X> LiveData<X>.skipNull(): NonNullLiveData<X & Any> = NonNullLiveData(this)

/**
 * LiveDataを監視して前回と一致しないデータだけを渡してくれるLiveDataを返す。
 */
fun <X> LiveData<X>.distinct(): DistinctLiveData<X> {
    return DistinctLiveData(this)
}

/**
 * LiveData を第一引数の条件でフィルタして返す。
 * @param func 判定条件
 * @return filtered LiveData
 */
infix fun <X> LiveData<X>.filter(func: (X) -> Boolean): FilteredLiveData<X> = FilteredLiveData(this) { func(it as X) }

/**
 * LiveDataをフィルタして返す。
 * @param intervalMs 間隔(ミリ秒)
 * @return Filtered LiveData
 */
fun <X> LiveData<X>.debounceFirst(intervalMs: Long): DebounceFirstLiveData<X> = DebounceFirstLiveData(this, intervalMs)


/**
 * LiveData.valueがnullなら引数を返し、そうでなければLiveData.valueを返す。
 * @param initialValue
 * @return 引数 or this.value
 */
fun <X> LiveData<X>.fallbackTo(initialValue: X): X = when (val value = this.value) {
    // A LiveData explicitly holding null also yields initialValue, not only an unset one.
    null -> initialValue
    else -> value
}

/**
 * MutableLiveDataであればそのまま、そうでなければSettableLiveDataで包んで返す
 * @return MutableLiveData
 */
fun <X> LiveData<X>.asMutable(): MutableLiveData<X> =
    this as? MutableLiveData<X> ?: SettableLiveData(this)


/**
 * mutableSourceの値をそのまま流しつつ、thisの値が来たら現在値と合わせてblockで変換した値を流すLiveDataを返す
 * @param mutableSource 値をそのまま流す元
 * @param block 現在値と新しい値から次の値を作る関数
 */
fun <X, Y> LiveData<X>.mapWithCurrent(
    mutableSource: MutableLiveData<Y> = MutableLiveData(),
    block: (Y?, X) -> Y
): LiveData<Y> = object : MediatorLiveData<Y>() {
    init {
        // Source observers run on the main thread, so values are set at once and none collapse
        // into a later one.
        addSource(mutableSource) { value = it }
        // value is the mediator's own current value. It is null until the first delivery.
        addSource(this@mapWithCurrent) { value = block(value, it) }
    }
}


/**
 * 値が変化するたびにfuncで得たLiveDataへ監視先を切り替え、その値を流すLiveDataを返す
 * 初期化済みであれば、funcで得たLiveDataの現在値で初期化する
 * @param func 値から監視先のLiveDataを得る関数
 * @return　切り替え結果のLiveData
 */
@Suppress("UNCHECKED_CAST")
infix fun <X, Y> LiveData<X>.switchMap(func: (X) -> LiveData<Y>?): LiveData<Y> {
    var result: LiveData<Y>? = null
    val mediator: MediatorLiveData<Y> =
        if(this.isInitialized){
            // The unchecked cast passes a stored null straight to func.
            when (val liveData = func(this.value as X)) {
                null -> MediatorLiveData()
                else -> {
                    if (liveData.isInitialized) {
                        // Seeds the mediator with the inner value so readers see it before the
                        // first observation.
                        MediatorLiveData(liveData.value)
                    } else {
                        MediatorLiveData()
                    }
                }
            }
        }else{
            MediatorLiveData()
        }

    // The same instance returned again keeps its source. Re-adding it with a new observer lambda
    // would throw IllegalArgumentException.
    val source: (X) -> Unit = {
        val newLiveData = func(it)
        if (result !== newLiveData) {
            // The old source is removed first so its values stop reaching the mediator.
            result?.let { oldLiveData -> mediator.removeSource(oldLiveData) }
            result = newLiveData
            // If func returns null, no inner source is attached and the mediator keeps its last
            // value.
            newLiveData?.let { liveData ->
                mediator.addSource(liveData) { value -> mediator.value = value }
            }
        }
    }
    mediator.addSource(this, Observer(source))
    return mediator
}


/**
 * liveDataをthis(LifecycleOwner)に紐付く形で監視したい時に使う。
 * @param liveData LiveData
 * @param func オブザーバー
 */
fun <X> LifecycleOwner.observe(liveData: LiveData<X>, func: (X) -> Unit) {
    // The observer is removed automatically when the owner is destroyed.
    liveData.observe(this, Observer(func))
}

/**
 * this(LiveData)を引数で投入したLifeCycleOwnerに紐付く形で監視したい時に使う。
 * @param owner LifecycleOwner
 * @param func オブザーバー
 */
fun <X> LiveData<X>.observeOn(owner: LifecycleOwner, func: (X) -> Unit) {
    observe(owner, Observer(func))
}

/**
 * 特定の処理の結果を変更しないSideEffectを施すケース
 *
 */
infix fun <X> LiveData<X>.sideEffect(func: (X) -> Unit): LiveData<X> = transformMap {
    // func runs inside map, so it runs only while the result is observed, once per delivered
    // value.
    func(it)
    it
}

/**
 * LiveDataをObservationした時、nullでない値の場合のみ受け付ける。
 * @receiver LifecycleOwner
 * @param liveData LiveData
 * @param func オブザーバー
 */
fun <X> LifecycleOwner.observeNonNull(liveData: LiveData<X>, func: (X) -> Unit) {
    // Null values are dropped without calling func.
    liveData.observe(this, Observer { data -> data?.let(func) })
}

/**
 * this(LiveData)をObservationした時、nullでない値の場合のみ受け付ける。
 * @param owner LifecycleOwner
 * @param func オブザーバー
 */
fun <X> LiveData<X>.observeNonNullOn(owner: LifecycleOwner, func: (X) -> Unit) {
    owner.observeNonNull(this, func)
}


/**
 * LiveDataをObservationした時、nullでない値を受け取ったらfuncを呼び、その後nullをpostValueして値を破棄する。
 * これで一度の行動に対する一度の反応にすることが出来る。
 * @receiver LifecycleOwner
 * @param liveData LiveData
 * @param func オブザーバー
 */
fun <X> LifecycleOwner.observeWithDataClear(liveData: LiveData<X>, func: (X) -> Unit) {
    liveData.observe(this, Observer { data ->
        if (data == null) return@Observer
        func(data)
        // The clear is posted asynchronously, so it lands after func returns. The null that then
        // arrives is ignored by the check above.
        liveData.asMutable().postValue(null)
    })
}
