package com.eltavel.MVP.Dtos;

/** A series' review list: the same reply as Dto_CarArtical, whose nested types it shares. */
public class Dto_CarReview extends Dto_CarArtical {
}
