package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ファイルによって永続化した状態を取り出す為のインターフェース
 * @param <T> 永続化するオブジェクトの型
 */
public interface FileSerializer<T> {
    /**
     * このインスタンスがサポートするオブジェクトクラスを取得します
     */
    public abstract Class<T> getType2();

    /**
     * 引数のファイルから状態を復元します。ファイルが見つからない場合は例外をスローします。
     * @param file 復元に使用するファイル
     * @return ファイルから復元されたオブジェクト
     * @throws FileNotFoundException 引数のファイルが存在しない場合
     */
    public abstract T readFromFile(final File file) throws FileNotFoundException;

    /**
     * 引数のオブジェクトの状態を保存します。
     * @param input 状態を保存するオブジェクト
     * @throws IOException 入出力時に例外が発生した場合スローされます
     */
    public abstract void writeToFile(final T input) throws IOException;
}
