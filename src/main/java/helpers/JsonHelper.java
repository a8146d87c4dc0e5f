package helpers;

import java.util.ArrayList;

import e8.h_2;
import g8.i_2;

public class JsonHelper {

    public static ArrayList<i_2> parseList(String json) {
        return (ArrayList<i_2>) new h_2().c(json, ArrayList.class);
    }
}
