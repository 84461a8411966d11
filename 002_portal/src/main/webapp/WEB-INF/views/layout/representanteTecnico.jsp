<%@ include file="topo.jspf" %>
<h1>Representante técnico</h1>
<ul>
	<li><a href="${satellite}&amp;page=Corporativo/UC31/dv01">Agendar ordens de serviço</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC32/dv01">Pesquisar ordens de serviço</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC33/dv01">Agenda do instalador</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC34/dv01">Atualizar agenda do instalador</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC35/dv01">Estoque analítico</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC36/dv01">Estoque sintético</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC37/dv01">Pedidos de estoque</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC38/dv01">Realizar pedido de estoque</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC39/dv01">Remessas de estoque</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC40/dv01">Criar remessa de estoque</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC41/dv01">Borderôs pagos</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC42/dv01">Criar borderô</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC43/dv01">Extrato de serviços executados</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC44/dv01">Pagamentos de serviços executados</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC45/dv01">Ativação de equipamento</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC46/dv01">Testes do equipamento</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC47/dv01">Retirada de equipamentos e acessórios</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC48/dv01">Piloto de testes</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC49/dv01">Borderô de teste</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC50/dv01">Relatórios de teste</a></li>
	<li><a href="${satellite}&amp;page=Corporativo/UC09/dv01">Alterar senha</a></li>
</ul>
<%@ include file="pagina.jspf" %>
