-- Sample data for the database stand-in. Login: demo, password: demo (stored as its SHA-1).

INSERT INTO etablissement (idetablissement, etablissementName, Siren, TVAI, Address, tel, email, LOGIN, user_password, autoRefresh) VALUES
  (1, 'Pizzeria du Port', '123456789', 'FR12123456789', '3 quai des Indes 56100 Lorient', '0297000000', 'contact@pizzeria-du-port.test', 'port', '', 1);

INSERT INTO USER (idUSER, idEtablissement, name, login, user_password, description) VALUES
  (1, 1, 'Anne Le Bihan', 'demo', '89e495e7941cf9e40e6980d14a16bf023ccd4c91', 'Prise de commande');

INSERT INTO user_etablissement (user_id_user, etablissement_id_etablissement) VALUES (1, 1);

INSERT INTO type_street (idtypestreet, value) VALUES (1, 'rue'), (2, 'avenue'), (3, 'boulevard');

INSERT INTO city (idcity, city_name, departement, deliveryTime) VALUES (1, 'Lorient', 56100, 30), (2, 'Lanester', 56600, 40);

INSERT INTO client (idclient, name, lastname, email, creation_date, lastOrder_date, comment) VALUES
  (1, 'Martin', 'Paul', 'paul.martin@example.test', '2026-01-10 12:00:00', '2026-12-01 19:30:00', 'Sonner deux fois'),
  (2, 'Durand', 'Julie', 'julie.durand@example.test', '2026-03-05 18:00:00', NULL, NULL);

INSERT INTO client_phone (idclient_phone, client_idclient, phone_type, phone_value) VALUES
  (1, 1, 1, '0297000001'), (2, 1, 2, '0600000001'), (3, 2, 1, '0297000002');

INSERT INTO address (idaddress, client_idclient, city_idcity, address_name, NUMBER, idtype_street, street_name, code1, batiment, etage, comment) VALUES
  (1, 1, 1, 'Maison', '12', 1, 'de la Paix', 'A12', 'B', '2', 'Au fond de la cour'),
  (2, 2, 2, 'Bureau', '5', 2, 'Jean Jaurès', NULL, NULL, NULL, NULL);

INSERT INTO taxe (idtaxe, value, comment) VALUES (1, 5.5, 'TVA à emporter'), (2, 10, 'TVA sur place');

INSERT INTO article_description (idArticle_description, text, description) VALUES
  (1, 'Tomate, mozzarella, basilic', 'La classique'), (2, 'Nos pizzas', 'Cuites au feu de bois');

INSERT INTO category (idcategory, idParent, name, price, taxe_idtaxe, Article_description_idArticle_description, ordre) VALUES
  (1, 0, 'Pizzas', 0, 2, 2, 1),
  (2, 0, 'Boissons', 0, 1, NULL, 2),
  (3, 1, 'Classiques', 0, 2, NULL, 1),
  (4, 1, 'Spéciales', 0, 2, NULL, 2);

INSERT INTO category_children (idCategory_Parent, idCategory_Children) VALUES (1, 3), (1, 4);

INSERT INTO article (idarticle, name, price, categorie_idcategorie, taxe_idtaxe, article_description_idArticle_description, actif) VALUES
  (1, 'Margherita', 9.5, 3, 2, 1, 1),
  (2, 'Reine', 11, 3, 2, NULL, 1),
  (3, 'Quatre fromages', 12.5, 4, 2, NULL, 1),
  (4, 'Calzone', 12, 4, 2, NULL, 0),
  (5, 'Cola 33cl', 2.5, 2, 1, NULL, 1),
  (6, 'Eau minérale', 2, 2, 1, NULL, 1);

INSERT INTO payement (idpayement, name, otherKeys, isActif, description) VALUES
  (1, 'Espèces', 'CASH', 1, 'Paiement à la livraison'),
  (2, 'Carte bancaire', 'CB', 1, 'Terminal du livreur'),
  (3, 'Ticket restaurant', 'TR', 0, NULL);

INSERT INTO Driver (iddriver, Drivername, DriverLastname, TelNumber, startDate, isActif) VALUES
  (1, 'Yann', 'Le Goff', '0600000010', '2024-03-01', 1),
  (2, 'Erwan', 'Morvan', '0600000011', '2022-06-15', 0);

INSERT INTO orders (idorder, user_iduser, etablissement_id_etablissement, client_idclient, driver_iddriver, orderTime, deliveryTime, amount, stat, comment) VALUES
  (1, 1, 1, 1, 1, '2026-12-01 19:30:00', '2026-12-01 20:15:00', 31.5, 1, NULL);

INSERT INTO order_has_article (idOrderArticle, order_idorder, Article_idArticle, Article_taxe_idtaxe, count, price, comment) VALUES
  (1764613800000, 1, 1, 2, 2, 19, ''),
  (1764613800001, 1, 3, 2, 1, 12.5, 'Sans olives');

INSERT INTO order_has_payement (order_idorder, payement_idpayement, amount) VALUES (1, 2, 31.5);

INSERT INTO Driver_payement (idDriverPayement, order_idorder, driver_idriver, payementDate, amount, description) VALUES
  (1, 1, 1, '2026-12-01 20:30:00', 3, 'Course');

INSERT INTO categorie_printer (idcategoriePrinter, categorie_categorieid, groupeName, printerName, orderstat, isActif, catorder) VALUES
  (1, 3, 'Cuisine', 'Imprimante cuisine', 1, 1, 2),
  (1, 4, 'Cuisine', 'Imprimante cuisine', 1, 1, 2),
  (2, 2, 'Bar', 'Imprimante bar', 1, 1, 1),
  (3, 1, 'Ancien four', 'Imprimante HS', 1, 0, 0);
