package com.belromex.commons.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    /**
     * 汉字转成小写拼音，不带声调; words read as in pinyin4j's word list (长春 gives "changchun"),
     * any other character is kept as it is. For example "英超" gives "yingchao" and "NBA" stays
     * "NBA".
     */
    public static String ccs2Pinyin(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // The "" separator joins syllables, so "英超" gives "yingchao" and not "ying chao".
            return PinyinHelper.toHanYuPinyinString(chinese, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // lowercase without tone is a valid format, so this does not happen
            e.printStackTrace();
            return chinese;
        }
    }
}
