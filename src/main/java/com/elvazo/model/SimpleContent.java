/*
 * Carries one search or bookmark result: an id, a word, its phonetic text and a bookmark number.
 */
package com.elvazo.model;

public class SimpleContent {

	public int id;
    public String word;
    public String cn_phoneticize;
    
    public int bookmark;

    public SimpleContent(int id, String word, String cn_phoneticize) {
    	this.id = id;
        // Both constructors trim word and cn_phoneticize, so passing null for either throws a
        // NullPointerException.
        this.word = word.trim();
        this.cn_phoneticize = cn_phoneticize.trim();
        // The three-argument form fixes bookmark at -1; DBService builds its search results this
        // way.
        this.bookmark = -1;
    }
    
    public SimpleContent(int id, String word, String cn_phoneticize, int bookmark) {
    	this.id = id;
        this.word = word.trim();
        this.cn_phoneticize = cn_phoneticize.trim();
        this.bookmark = bookmark;
    }

    public String toString() {
    	return "word=" + word
				+ " cn_phoneticize=" + cn_phoneticize
				+ " bookmark=" + bookmark;
	}

}
