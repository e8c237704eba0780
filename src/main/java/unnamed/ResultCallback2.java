package unnamed;

/**
 * API用結果処理のコールバック
 *
 * 通信処理には何らかのAPIを呼び出す処理も含まれるので，
 * その処理した結果を受け取ったときに処理を行うためのインターフェースを定義しておきます
 */

public interface ResultCallback2 {
    /**
     * 処理成功時の処理
     * @param data データ
     */
    void onSuccess(Object data);

    /**
     * 通信エラー時の処理
     * @param error エラー
     */
    void onFailure(Throwable error);
}
