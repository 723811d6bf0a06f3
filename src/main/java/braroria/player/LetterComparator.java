/*
 * Orders GVSearchBean items by their letters string: "@" comes before every other value, "#" after
 * every other value, and the rest follow String.compareTo.
 */
package braroria.player;

import com.torvenix.braroria.bean.GVSearchBean;

import java.util.Comparator;

public class LetterComparator implements Comparator<GVSearchBean> {

    @Override
    public int compare(GVSearchBean letter1, GVSearchBean letter2) {

        if(letter1.getLetters().equals(letter2.getLetters())){
            return 0;
        }else if(letter1.getLetters().equals("@") || letter2.getLetters().equals("#")){
            return -1;
        }else if(letter1.getLetters().equals("#") || letter2.getLetters().equals("@")){
            return 1;
        }else {
            return letter1.getLetters().compareTo(letter2.getLetters());
        }
    }
}
