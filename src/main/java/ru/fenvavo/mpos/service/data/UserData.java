package ru.fenvavo.mpos.service.data;

public class UserData {
}
