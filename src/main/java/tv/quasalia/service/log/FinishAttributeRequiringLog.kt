package tv.quasalia.service.log

// 属性収集 完了ログ
class FinishAttributeRequiringLog : BaseLog("finish_attribute_requiring")
