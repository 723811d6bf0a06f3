package com.torvenix.pellanix.valrito.bean;

/** The user's role in a game, as the rebate application asks for it. */
public class GameCharacterInformationBean {
}
