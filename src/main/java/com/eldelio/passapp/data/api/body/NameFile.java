package com.eldelio.passapp.data.api.body;

public class NameFile {
}
