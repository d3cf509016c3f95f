package com.mitaza.flash.model;

/**
 * The server part of the login reply; nothing of it is read.
 */
public class ServerInfo {

}
