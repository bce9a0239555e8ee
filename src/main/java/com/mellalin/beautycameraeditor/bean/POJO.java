package com.mellalin.beautycameraeditor.bean;

public class POJO {
}
