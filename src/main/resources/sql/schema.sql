-- Tables and columns as the beans and their I* interfaces name them.

CREATE TABLE etablissement (
  idetablissement INT AUTO_INCREMENT PRIMARY KEY,
  etablissementName VARCHAR(100),
  Siren VARCHAR(20),
  TVAI VARCHAR(20),
  imagePath VARCHAR(255),
  smallImagePath VARCHAR(255),
  Address VARCHAR(255),
  tel VARCHAR(20),
  email VARCHAR(100),
  LOGIN VARCHAR(50),
  user_password VARCHAR(64),
  autoRefresh INT DEFAULT 0
);

CREATE TABLE USER (
  idUSER INT AUTO_INCREMENT PRIMARY KEY,
  idEtablissement INT,
  name VARCHAR(100),
  login VARCHAR(50),
  user_password VARCHAR(64),
  description VARCHAR(255)
);

CREATE TABLE user_etablissement (
  user_id_user INT NOT NULL,
  etablissement_id_etablissement INT NOT NULL
);

CREATE TABLE client (
  idclient INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100),
  lastname VARCHAR(100),
  email VARCHAR(100),
  fidPoints INT DEFAULT 0,
  commandeCount INT DEFAULT 0,
  creation_date DATETIME,
  lastOrder_date DATETIME,
  comment VARCHAR(255)
);

CREATE TABLE client_phone (
  idclient_phone INT AUTO_INCREMENT PRIMARY KEY,
  client_idclient INT NOT NULL,
  phone_type INT,
  phone_value VARCHAR(20)
);

CREATE TABLE city (
  idcity INT AUTO_INCREMENT PRIMARY KEY,
  city_name VARCHAR(100),
  departement INT,
  deliveryTime INT
);

CREATE TABLE type_street (
  idtypestreet INT AUTO_INCREMENT PRIMARY KEY,
  value VARCHAR(50)
);

CREATE TABLE address (
  idaddress INT AUTO_INCREMENT PRIMARY KEY,
  client_idclient INT NOT NULL,
  city_idcity INT,
  address_name VARCHAR(100),
  NUMBER VARCHAR(10),
  idtype_street INT,
  street_name VARCHAR(100),
  code1 VARCHAR(20),
  code2 VARCHAR(20),
  code3 VARCHAR(20),
  batiment VARCHAR(20),
  interphone VARCHAR(20),
  escalier VARCHAR(20),
  etage VARCHAR(20),
  porte VARCHAR(20),
  comment VARCHAR(255)
);

CREATE TABLE taxe (
  idtaxe INT AUTO_INCREMENT PRIMARY KEY,
  value FLOAT,
  comment VARCHAR(100)
);

CREATE TABLE article_description (
  idArticle_description INT AUTO_INCREMENT PRIMARY KEY,
  image_path VARCHAR(255),
  smallImage VARCHAR(255),
  largeImage VARCHAR(255),
  text VARCHAR(255),
  description VARCHAR(255)
);

CREATE TABLE category (
  idcategory INT AUTO_INCREMENT PRIMARY KEY,
  idParent INT,
  name VARCHAR(100),
  price DOUBLE,
  taxe_idtaxe INT,
  theme_idtheme INT,
  Article_description_idArticle_description INT,
  ordre INT
);

CREATE TABLE category_children (
  idCategory_Parent INT NOT NULL,
  idCategory_Children INT NOT NULL
);

CREATE TABLE article (
  idarticle INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100),
  price DOUBLE,
  categorie_idcategorie INT,
  taxe_idtaxe INT,
  article_description_idArticle_description INT,
  actif INT DEFAULT 1
);

CREATE TABLE payement (
  idpayement INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(50),
  otherKeys VARCHAR(50),
  isActif INT DEFAULT 1,
  description VARCHAR(255),
  image_path VARCHAR(255),
  small_image_path VARCHAR(255)
);

CREATE TABLE Driver (
  iddriver INT AUTO_INCREMENT PRIMARY KEY,
  Drivername VARCHAR(100),
  DriverLastname VARCHAR(100),
  TelNumber VARCHAR(20),
  startDate DATE,
  imagePath VARCHAR(255),
  isActif INT DEFAULT 1
);

CREATE TABLE orders (
  idorder INT AUTO_INCREMENT PRIMARY KEY,
  user_iduser INT,
  etablissement_id_etablissement INT,
  client_idclient INT,
  driver_iddriver INT,
  orderTime DATETIME,
  deliveryTime DATETIME,
  delivredTime DATETIME,
  outForDeliveryTime DATETIME,
  packagingTime DATETIME,
  amount DOUBLE,
  stat INT,
  comment VARCHAR(255),
  internalOrderID VARCHAR(50)
);

CREATE TABLE order_has_article (
  idOrderArticle BIGINT NOT NULL,
  order_idorder INT NOT NULL,
  Article_idArticle INT NOT NULL,
  Article_taxe_idtaxe INT,
  count INT,
  price DOUBLE,
  comment VARCHAR(255)
);

CREATE TABLE order_has_payement (
  order_idorder INT NOT NULL,
  payement_idpayement INT NOT NULL,
  amount DOUBLE
);

CREATE TABLE Driver_payement (
  idDriverPayement INT AUTO_INCREMENT PRIMARY KEY,
  order_idorder INT,
  driver_idriver INT,
  payementDate DATETIME,
  amount FLOAT,
  description VARCHAR(255)
);

CREATE TABLE categorie_printer (
  idcategoriePrinter INT NOT NULL,
  categorie_categorieid INT NOT NULL,
  groupeName VARCHAR(50),
  printerName VARCHAR(100),
  imagePath VARCHAR(255),
  orderstat INT,
  isActif INT DEFAULT 1,
  catorder INT
);
