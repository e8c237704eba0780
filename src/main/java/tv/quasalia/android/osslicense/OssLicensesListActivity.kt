/*
 * Shows the open-source license list with Compose. On creation it enables edge-to-edge system
 * bars, starts a coroutine in the activity's lifecycle scope and then sets the composed content.
 * The view model comes from the activity's view model store, built with the given factory.
 */
package tv.quasalia.android.osslicense

import android.os.Bundle
import unnamed.ActivityContent
import unnamed.BarStyle
import unnamed.ComposableBlock
import unnamed.CoroutineBuilders
import unnamed.EdgeToEdgeHelper
import unnamed.OssLicensesFactory as FactoryLambda
import unnamed.LazyViewModel
import unnamed.LicenseListViewModel
import unnamed.OssLicensesListContent as MultiLambdaDispatcher
import unnamed.OssLicensesListEvents as OssLicensesListLambda
import unnamed.SystemBarDetectors
import unnamed.ViewModelStoreLambda
import unnamed.ViewModelStoreOwner2
import unnamed.ViewUtils2

/**
 * OSSライセンス一覧画面
 */
class OssLicensesListActivity : ViewModelStoreOwner2() {

    val viewModelLazy: LazyViewModel<LicenseListViewModel>

    init {
        val factoryProducer = FactoryLambda(11)
        viewModelLazy = LazyViewModel(
            LicenseListViewModel::class,
            ViewModelStoreLambda(this, 0),
            factoryProducer,
            ViewModelStoreLambda(this, 1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // システムバーの色、アイコンの色を設定する
        EdgeToEdgeHelper.enable(this, BarStyle(0, 0, 1, SystemBarDetectors.DEFAULT_DETECTOR), 2)

        // The coroutine is started in the scope tied to this activity's lifecycle, before the
        // content is set.
        CoroutineBuilders.launch(ViewUtils2.getLifecycleScope(this), null, null, OssLicensesListLambda(this, null, 1), 3)

        val content = MultiLambdaDispatcher(this, 20)
        ActivityContent.setContent(this, ComposableBlock(content, 973806518, true))
    }
}
