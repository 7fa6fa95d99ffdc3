/*
 * Error response model whose sentence field accepts either error_messages_sentence or message as
 * its JSON key; the errors key supplies the detailed message list.
 */
package com.eldelio.passapp.data.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassAppError {
  @Expose
  @SerializedName(value = "error_messages_sentence", alternate = "message")
  private String   errorMessagesSentence;

  @Expose @SerializedName("errors") private List<String> errors;

  public String getErrorMessageSentence() {
    return errorMessagesSentence;
  }


  public List<String> getErrors() {
    return errors;
  }
}
