package com.belromex.commons.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The league picker files each league under the first letter of ccs2Pinyin(leagueName). */
public class PinyinUtilsTest {

    @Test
    public void chineseLeagueNamesTurnIntoToneLessPinyin() {
        // Tones are dropped and syllables joined in lower case with no spaces.
        assertEquals("yingchao", PinyinUtils.ccs2Pinyin("英超"));
        assertEquals("dejia", PinyinUtils.ccs2Pinyin("德甲"));
        assertEquals("ouguan", PinyinUtils.ccs2Pinyin("欧冠"));
        // a character with several readings is read as in the word
        assertEquals("changchunyatai", PinyinUtils.ccs2Pinyin("长春亚泰"));
        assertEquals("chongqinglifan", PinyinUtils.ccs2Pinyin("重庆力帆"));
    }

    @Test
    public void otherCharactersStayAsTheyAre() {
        // Latin letters keep their case; only Chinese characters become pinyin.
        assertEquals("NBA", PinyinUtils.ccs2Pinyin("NBA"));
        // Digits and letters stay in place between converted characters.
        assertEquals("U23yazhoubei", PinyinUtils.ccs2Pinyin("U23亚洲杯"));
        // a digit first: the picker files it under "#"
        assertEquals("1.FCkelong", PinyinUtils.ccs2Pinyin("1.FC科隆"));
    }
}
