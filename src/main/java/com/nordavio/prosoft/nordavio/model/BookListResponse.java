/*
 * Gson target for a book list reply; length is read as sent and is never derived from the books
 * list.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookListResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("length")
    @Expose
    public Integer length;
    @SerializedName("books")
    @Expose
    public List<Book> books;

}
