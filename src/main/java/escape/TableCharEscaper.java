package escape;

import com.google.common.escape.CharEscaper;

/**
 * A CharEscaper that uses an array lookup table, indexed by character,
 * to escape characters.
 *
 * Characters outside the table or without a table entry are left untouched.
 * 是CharEscaper抽象类的实现类。
 */
public final class TableCharEscaper extends CharEscaper {
    // char类型数组的数组
    public final char[][] replacements;
    public final int tableSize;

    /**
     * Constructs a new TableCharEscaper.
     *
     * @param replacements an array of escaped replacement values, indexed by character code;
     *        a null entry means the character is not escaped.
     */
    public TableCharEscaper(char[][] replacements) {
        //保存替换表
        this.replacements = replacements;
        //数组长度
        tableSize = replacements.length;
    }

    // 重写抽象类中的escape(String string)方法，进行转义编码
    @Override
    public final String escape(String string) {
        //获得字符串长度
        int slen = string.length();
        //遍历字符串
        for(int i = 0; i < slen; ++i) {
            //获得索引位置字符
            final char c = string.charAt(i);
            //若满足条件
            if (c < replacements.length && replacements[c] != null) {
                //执行escapeSlow方法
                return escapeSlow(string, i);   //父类中的escapeSlow方法
            }
        }
        return string;
    }

    /** Returns the replacement for the given Character c, or null if it is not escaped. */
    @Override
    public final char[] escape(char c) {
        return c < tableSize ? replacements[c] : null;
    }
}
