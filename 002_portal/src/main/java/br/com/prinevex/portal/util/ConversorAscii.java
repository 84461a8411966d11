/*
 * Replaces accented letters and the ampersand in a string with Java-style escape text, using a
 * static lookup map that converteAscii scans character by character. The map is public and not
 * final, so entries changed elsewhere affect later conversions.
 */
package br.com.prinevex.portal.util;

import java.util.HashMap;

public class ConversorAscii {

    /**
     * Each value is six characters: a backslash, 'u' and four hex digits. Characters missing from
     * the map, such as 'ë' or 'Ü', are left unchanged.
     */
    public static HashMap<Character, String> asciimap = new HashMap<Character, String>() {{
        put('á', "\\u00e1");
        put('à', "\\u00e0");
        put('â', "\\u00e2");
        put('ã', "\\u00e3");
        put('ä', "\\u00e4");
        put('Á', "\\u00c1");
        put('À', "\\u00c0");
        put('Â', "\\u00c2");
        put('Ã', "\\u00c3");
        put('Ä', "\\u00c4");

        put('é', "\\u00e9");
        put('è', "\\u00e8");
        put('ê', "\\u00ea");
        put('ê', "\\u00ea");
        put('É', "\\u00c9");
        put('È', "\\u00c8");
        put('Ê', "\\u00ca");
        put('Ë', "\\u00cb");

        put('í', "\\u00ed");
        put('ì', "\\u00ec");
        put('î', "\\u00ee");
        put('ï', "\\u00ef");
        put('Í', "\\u00cd");
        put('Ì', "\\u00cc");
        put('Î', "\\u00ce");
        put('Ï', "\\u00cf");

        put('ó', "\\u00f3");
        put('ò', "\\u00f2");
        put('ô', "\\u00f4");
        put('õ', "\\u00f5");
        put('ö', "\\u00f6");
        put('Ó', "\\u00d3");
        put('Ò', "\\u00d2");
        put('Ô', "\\u00d4");
        put('Õ', "\\u00d5");
        put('Ö', "\\u00d6");

        put('ú', "\\u00fa");
        put('ù', "\\u00f9");
        put('û', "\\u00fb");
        put('ü', "\\u00fc");
        put('Ú', "\\u00da");
        put('Ù', "\\u00d9");
        put('Û', "\\u00db");

        put('ç', "\\u00e7");
        put('Ç', "\\u00c7");

        put('ñ', "\\u00f1");
        put('Ñ', "\\u00d1");

        put('&', "\\u0026");
    }};

    public static String converteAscii(String palavra) {
        String novaPalavra = "";
        String retorno = "";


        for (int i = 0; i<palavra.length(); i++) {
            if(asciimap.containsKey(palavra.charAt(i))){
                palavra = palavra.substring(0,i) + asciimap.get(palavra.charAt(i)) + palavra.substring(i+1);
            }
        }

        return palavra;
    }
}
