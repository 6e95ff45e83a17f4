package escape;

import com.google.common.base.Preconditions;
import com.google.common.escape.CharEscaper;

/**
 * 空的字符转义器, 抽象类 CharEscaper 的实现类。
 */
public final class NoopCharEscaper extends CharEscaper {

    /** Returns the given string unchanged; it must not be null. */
    @Override
    public final String escape(String s) {
        return Preconditions.checkNotNull(s);
    }

    /** No character is escaped. */
    @Override
    public final char[] escape(char c) {
        return null;
    }
}
