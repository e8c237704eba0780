package unnamed

/** SplashActivity's keep-on-screen condition: MultiRoleHelper's kind 9 is the splash condition. */
typealias SplashCondition = MultiRoleHelper
