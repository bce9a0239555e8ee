package com.mellalin.beautycameraeditor.bean;

/**
 * One entry of the "apps" node. The database hands each entry back as a map, so this type is only
 * the list's element type.
 */
public class POJO {
}
