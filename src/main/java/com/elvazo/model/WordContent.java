/*
 * Holds every column of one tb_dictionary row as a public field, all strings apart from the int
 * id; DBService builds it with the empty constructor and assigns each field straight from a
 * cursor.
 */
package com.elvazo.model;

public class WordContent {

	public int id;
    public String word;
    public String traditional_cn;
    public String word_rate;
    public String cn_phoneticize;
    public String en_phoneticize;
    public String number_of_strokes;
    public String cn_radical;
    public String word_analysis;
    
    public String part_of_speech;
    public String meaning;
    public String other_meaning;
    public String remarks;

    /**
     * Leaves every string null and id 0 until fields are set directly;
     * DBService.getWordContentByID returns such an object unchanged when no row matches.
     */
    public WordContent() {}

    /**
     * Unlike SimpleContent, stores each string exactly as given, without trimming, so null
     * arguments are accepted.
     */
    public WordContent(int id, String word, String traditional_cn, String word_rate, String cn_phoneticize, String en_phoneticize, String number_of_strokes, String cn_radical,
                     String word_analysis, String part_of_speech, String meaning, String other_meaning, String remarks) {
    	this.id = id;
    	this.word = word;
    	this.traditional_cn = traditional_cn;
    	this.word_rate = word_rate;
        this.cn_phoneticize = cn_phoneticize;
        this.en_phoneticize = en_phoneticize;
        this.number_of_strokes = number_of_strokes;
        this.cn_radical = cn_radical;
        this.word_analysis = word_analysis;
        this.part_of_speech = part_of_speech;
        this.meaning = meaning;
        this.other_meaning = other_meaning;
        this.remarks = remarks;
    }

    /**
     * Prints meaning last, after remarks, although it is declared before other_meaning; null
     * fields appear as the text null.
     */
    public String toString() {
    	return "id=" + id
    			+ " word=" + word
    			+ " traditional_cn=" + traditional_cn
    			+ " word_rate=" + word_rate
    			+ " cn_phoneticize=" + cn_phoneticize
    			+ " en_phoneticize=" + en_phoneticize
    			+ " number_of_strokes=" + number_of_strokes
    			+ " cn_radical=" + cn_radical
    			+ " word_analysis=" + word_analysis
    			+ " part_of_speech=" + part_of_speech
    			+ " other_meaning=" + other_meaning
    			+ " remarks=" + remarks
    			+ " meaning=" + meaning;
	}

}
