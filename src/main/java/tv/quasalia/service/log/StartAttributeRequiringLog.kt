package tv.quasalia.service.log

// 属性収集 開始ログ
class StartAttributeRequiringLog : BaseLog("start_attribute_requiring")
